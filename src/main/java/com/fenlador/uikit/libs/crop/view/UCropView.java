/*
 * Builds a crop screen from two full-size children: a GestureCropImageView added first and an
 * OverlayView added second, so the overlay is drawn above the image. Both children get the same 16
 * dp padding. The constructor links the image view to a CropBoundsListener built on this view. It
 * then copies the UCropView XML attributes into the overlay's paints, flags and grid counts and
 * into the image view's target aspect ratio.
 */
package com.fenlador.uikit.libs.crop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fenlador.uikit.R;
import cropview.CropBoundsListener;
import app.logging.CommonUtils;

/**
 * This is a customized view that holds the crop image view and the overlay view drawn above it.
 */
public class UCropView extends FrameLayout {

  /**
   * Both children are created once in the constructor and never replaced, so the getters below
   * always return these same instances.
   */
  public final GestureCropImageView cropImageView;
  public final OverlayView overlayView;

    @NonNull
    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    @NonNull
    public OverlayView getOverlayView() {
        return overlayView;
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // One value is applied to both children, which keeps their content areas the same size
        // inside this frame.
        int padding = CommonUtils.dp2px(context, 16);

        cropImageView = new GestureCropImageView(context);
        cropImageView.setPadding(padding, padding, padding, padding);
        cropImageView.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ));

        addView(cropImageView);

        overlayView = new OverlayView(context);
        overlayView.setPadding(padding, padding, padding, padding);
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ));

        addView(overlayView);

        // 设置监听器
        cropImageView.setCropBoundsChangeListener(new CropBoundsListener(this));

        // Each read falls back to a library resource or a literal when the attribute is absent,
        // and the array is recycled after the last read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UCropView);
        overlayView.ovalDimmedLayer = a.getBoolean(R.styleable.UCropView_ucrop_oval_dimmed_layer, false);
        overlayView.dimmedColor = a.getColor(R.styleable.UCropView_ucrop_dimmed_color, overlayView.getResources().getColor(R.color.ucrop_color_default_dimmed));
        // The dimmed stroke reuses the color just resolved for dimmedColor and is drawn 1 px wide.
        overlayView.dimmedStrokePaint.setColor(overlayView.dimmedColor);
        overlayView.dimmedStrokePaint.setStyle(Paint.Style.STROKE);
        overlayView.dimmedStrokePaint.setStrokeWidth(1);
        overlayView.cropFramePaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.UCropView_ucrop_frame_stroke_size, overlayView.getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        overlayView.cropFramePaint.setColor(a.getColor(R.styleable.UCropView_ucrop_frame_color, overlayView.getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        overlayView.cropFramePaint.setStyle(Paint.Style.STROKE);
        overlayView.showCropFrame = a.getBoolean(R.styleable.UCropView_ucrop_show_frame, true);
        overlayView.cropGridPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.UCropView_ucrop_grid_stroke_size, overlayView.getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));
        overlayView.cropGridPaint.setColor(a.getColor(R.styleable.UCropView_ucrop_grid_color, overlayView.getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        // The grid defaults to 2 rows and 2 columns when XML does not set them.
        overlayView.cropGridRowCount = a.getInt(R.styleable.UCropView_ucrop_grid_row_count, 2);
        overlayView.cropGridColumnCount = a.getInt(R.styleable.UCropView_ucrop_grid_column_count, 2);
        overlayView.showCropGrid = a.getBoolean(R.styleable.UCropView_ucrop_show_grid, true);
        // Math.abs makes a negative part positive, so -4 and 3 give the same ratio as 4 and 3.
        float x = Math.abs(a.getFloat(R.styleable.UCropView_ucrop_aspect_ratio_x, 0f));
        float y = Math.abs(a.getFloat(R.styleable.UCropView_ucrop_aspect_ratio_y, 0f));
        // A missing or zero part leaves the ratio at 0f instead of dividing by zero. For example,
        // x = 16 and y = 9 give 16 / 9 ≈ 1.78.
        if (x == 0f || y == 0f) {
            cropImageView.targetAspectRatio = 0f;
        } else {
            cropImageView.targetAspectRatio = x / y;
        }
        a.recycle();
    }

    /**
     * Child views do not delay their pressed state.
     */
    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }
}
