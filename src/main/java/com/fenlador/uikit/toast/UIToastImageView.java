/*
 * A toast body with an image above a message, drawn on a rounded dark background and forced
 * square. Init builds the background, then a vertical LinearLayout holding the image and message,
 * and adds it to this frame. onMeasure makes the view square, and setImage and setMessage fill the
 * children and hide any that are empty.
 */
package com.fenlador.uikit.toast;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.logging.CommonUtils;
import theme.colors.ThemeColors;
import app.viewutil.ShapeBackground;

import com.fenlador.uikit.R;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UIImageView;

/**
 * 图片+文字
 */
public class UIToastImageView extends UIFrameLayout {

    public UIImageView imageView;
    public TextView messageView;

    public UIToastImageView(Context context) {
        super(context);
    }

    public UIToastImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIToastImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        // Background settings are written to the shared extension first, then applied once at the
        // end.
        ShapeBackground shapeBackground = getViewExtension();
        shapeBackground.cornerMask = 15;
        shapeBackground.hasBackground = true;
        shapeBackground.setBackgroundColor(ThemeColors.withAlpha(0.8f, Color.BLACK));
        shapeBackground.cornerRadius = CommonUtils.dp2px(context, 15);
        shapeBackground.hasBackground = true;
        shapeBackground.applyBackground();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // The 30dp is converted to pixels once and used as both top and bottom padding, leaving
        // side padding at 0.
        int padding = CommonUtils.dp2px(context, 30);
        linearLayout.setPaddingRelative(0, padding, 0, padding);

        imageView = new UIImageView(context);
        linearLayout.addView(imageView);

        messageView = new TextView(context);
        messageView.setTextSize(14);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        int topMargin = context.getResources().getDimensionPixelOffset(R.dimen.ui_spacing_20dp);
        // The message spans the column width so its centered gravity centers each line; the top
        // margin separates it from the image.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, topMargin, 0, 0);
        messageView.setLayoutParams(textParams);
        linearLayout.addView(messageView);

        // The column fills the square frame and is centered within it.
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(fParams);
        addView(linearLayout);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int maxSize = width > height? width: height;
        setMeasuredDimension(maxSize, maxSize);
    }

    /**
     * A null message hides the text view; an empty string still leaves it visible.
     */
    public void setMessage(CharSequence message){
        messageView.setText(message);
        setTextVisible(message != null);
    }

    /**
     * Resource id 0 means no image, so it both clears the image and hides the view, letting the
     * message sit alone.
     */
    public void setImage(int resid){
        imageView.setImageResource(resid);
        setImageVisible(resid != 0);
    }

    private void setImageVisible(boolean visible){
        imageView.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setTextVisible(boolean visible){
        messageView.setVisibility(visible ? VISIBLE : GONE);
    }

}
