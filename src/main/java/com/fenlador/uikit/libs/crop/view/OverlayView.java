/*
 * Computes a crop rectangle of the target aspect ratio centred in the padded view, using the same
 * fitting as CropImageView, plus the circle inscribed in it. onDraw fills everything outside the
 * rectangle with dimmedColor, or everything outside the circle when ovalDimmedLayer is set. It
 * then draws evenly spaced grid lines and the frame over the tint. Each setter stores its value
 * and requests a redraw, but only setTargetAspectRatio and a changed layout rebuild the bounds.
 */
package com.fenlador.uikit.libs.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Draws the dimmed area outside the crop rectangle, the crop frame and the crop grid.
 */
public class OverlayView extends View {

    public final RectF cropViewRect = new RectF();
    public final Path circularPath = new Path();
    /**
     * These paints get only a stroke style here and otherwise keep the Paint defaults for colour
     * and width.
     */
    public final Paint dimmedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean ovalDimmedLayer;
    public int dimmedColor = 0x8C000000;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    /**
     * These count inner lines, not cells, so 2 rows and 2 columns give a 3 by 3 grid.
     */
    public int cropGridRowCount = 2;
    public int cropGridColumnCount = 2;
    public float targetAspectRatio;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropFramePaint.setStyle(Paint.Style.STROKE);
        cropGridPaint.setStyle(Paint.Style.STROKE);
        dimmedStrokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOvalDimmedLayer(boolean ovalDimmedLayer) {
        this.ovalDimmedLayer = ovalDimmedLayer;
        invalidate();
    }

    public void setDimmedColor(int dimmedColor) {
        this.dimmedColor = dimmedColor;
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    public void setCropGridRowCount(int cropGridRowCount) {
        this.cropGridRowCount = cropGridRowCount;
        invalidate();
    }

    public void setCropGridColumnCount(int cropGridColumnCount) {
        this.cropGridColumnCount = cropGridColumnCount;
        invalidate();
    }

    /**
     * Width divided by height of the crop rectangle, which is centred in the padded view.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        setupCropBounds();
        invalidate();
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            setupCropBounds();
        }
    }

    public void setupCropBounds() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no size yet or no positive ratio, the previous rectangle and circle are kept;
        // unlike in the image view, a ratio of 0 is not resolved here.
        if (width <= 0 || height <= 0 || targetAspectRatio <= 0) {
            return;
        }
        int cropHeight = (int) (width / targetAspectRatio);
        if (cropHeight > height) {
            int cropWidth = (int) (height * targetAspectRatio);
            int halfDiff = (width - cropWidth) / 2;
            cropViewRect.set(getPaddingLeft() + halfDiff, getPaddingTop(),
                    getPaddingLeft() + cropWidth + halfDiff, getPaddingTop() + height);
        } else {
            int halfDiff = (height - cropHeight) / 2;
            cropViewRect.set(getPaddingLeft(), getPaddingTop() + halfDiff,
                    getPaddingLeft() + width, getPaddingTop() + cropHeight + halfDiff);
        }
        // The circle is rebuilt with the rectangle, so its radius is half of the shorter side.
        circularPath.reset();
        circularPath.addCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                Math.min(cropViewRect.width(), cropViewRect.height()) / 2.f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the bounds have been set up at least once.
        if (cropViewRect.isEmpty()) {
            return;
        }
        // Dimmed layer: everything outside the crop rectangle (or circle).
        canvas.save();
        // A DIFFERENCE clip leaves only the area outside the shape, so drawColor tints just that
        // area. restore then removes the clip before the later drawing.
        if (ovalDimmedLayer) {
            canvas.clipPath(circularPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(cropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(dimmedColor);
        canvas.restore();
        // In oval mode the circle's edge is also stroked in the dim colour, using
        // dimmedStrokePaint's width.
        if (ovalDimmedLayer) {
            dimmedStrokePaint.setColor(dimmedColor);
            canvas.drawCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                    Math.min(cropViewRect.width(), cropViewRect.height()) / 2.f, dimmedStrokePaint);
        }
        if (showCropGrid) {
            for (int i = 1; i <= cropGridRowCount; i++) {
                // Line i sits at i/(count+1) of the height; for example, 2 rows on a 300-high
                // rectangle give lines at top+100 and top+200.
                float y = cropViewRect.top + cropViewRect.height() * i / (cropGridRowCount + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, cropGridPaint);
            }
            for (int i = 1; i <= cropGridColumnCount; i++) {
                // The column lines are spaced the same way across the width.
                float x = cropViewRect.left + cropViewRect.width() * i / (cropGridColumnCount + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, cropGridPaint);
            }
        }
        if (showCropFrame) {
            // The frame is drawn last, so it lies over the grid and the tint.
            canvas.drawRect(cropViewRect, cropFramePaint);
        }
    }
}
