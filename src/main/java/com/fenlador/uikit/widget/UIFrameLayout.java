/*
 * A FrameLayout that can lock its height to a width-to-height ratio read from XML, loads
 * ShapeBackground attributes, and wraps click listeners in ClickListenerWrapper. init reads the
 * ratio before ShapeBackground loads its own attributes, and onMeasure applies the ratio in a
 * second measure pass.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.uikit.R;

import app.viewutil.ShapeBackground;

import click.ClickListenerWrapper;

public class UIFrameLayout extends FrameLayout {

    /**
     * Width divided by height. A value of 0 or less leaves the normal measuring in place.
     */
    public float aspectRatio = 0;

    public final ShapeBackground viewExtension = new ShapeBackground(this);

    @NonNull
    public ShapeBackground getViewExtension() {
        return viewExtension;
    }

    public UIFrameLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public UIFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public UIFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // This call passes defStyleAttr, so a style named by the theme can also supply the ratio.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIFrameLayout, defStyleAttr, 0);
        if (ta.hasValue(R.styleable.UIFrameLayout_ui_wh_aspect_ratio)) {
            this.aspectRatio = ta.getFloat(R.styleable.UIFrameLayout_ui_wh_aspect_ratio, 0F);
        }
        ta.recycle();
        viewExtension.loadAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is derived from the measured width and overrides the height spec. Example: width
        // 300, ratio 1.5 gives height 200. Fractions are truncated. Children are measured again to
        // fit it.
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            int height = (int) (width / aspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // The height is also stored as the minimum height, and that minimum stays in force
            // even if aspectRatio is later set to 0.
            setMinimumHeight(height);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Listeners that are already wrapped are set as is, which avoids nesting wrappers; any
        // other listener, null included, is wrapped first.
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else {
            super.setOnClickListener(new ClickListenerWrapper(l));
        }
    }

}
