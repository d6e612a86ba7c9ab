/*
 * A LinearLayout that can put a fixed gap between consecutive children declared in XML, loads
 * ShapeBackground attributes, and wraps click listeners. The constructors chain to the
 * three-argument one, so init runs exactly once. init reads the gap in pixels, and onFinishInflate
 * writes it into the children's margins.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenlador.uikit.R;

import app.viewutil.ShapeBackground;

import click.ClickListenerWrapper;

public class UILinearLayout extends LinearLayout {

    public final ShapeBackground viewExtension = new ShapeBackground(this);

    public ShapeBackground getViewExtension() {
        return viewExtension;
    }

    /**
     * Gap in pixels between neighbouring children; 0 disables it.
     */
    public int spacing = 0;

    public UILinearLayout(Context context) {
        this(context, null);
    }

    public UILinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UILinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        viewExtension.loadAttributes(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UILinearLayout, defStyleAttr, 0);
        if (ta.hasValue(R.styleable.UILinearLayout_ui_middle_spacing)) {
            this.spacing = ta.getDimensionPixelSize(R.styleable.UILinearLayout_ui_middle_spacing, 0);
        }

        if (ta.hasValue(R.styleable.UILinearLayout_ui_middle_spacing_edge)) {
            ta.getBoolean(R.styleable.UILinearLayout_ui_middle_spacing_edge, false);
        }
        ta.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // This runs once after inflation, so only children from XML get the gap; views added later
        // in code do not. The first child is skipped, and the gap replaces any existing left or
        // top margin rather than adding to it. For example, spacing 12 with three horizontal
        // children sets leftMargin 12 on the second and third.
        if (this.spacing > 0) {
            if (getChildCount() > 1) {
                for (int index = 0; index < getChildCount(); index++) {
                    if (index > 0) {
                        LinearLayout.LayoutParams layoutParams = (LayoutParams) getChildAt(index).getLayoutParams();
                        if (getOrientation() == HORIZONTAL) {
                            layoutParams.leftMargin = this.spacing;
                        } else {
                            layoutParams.topMargin = this.spacing;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // A listener that is already a wrapper passes through unchanged; any other listener, null
        // included, is wrapped.
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else {
            super.setOnClickListener(new ClickListenerWrapper(l));
        }
    }
}
