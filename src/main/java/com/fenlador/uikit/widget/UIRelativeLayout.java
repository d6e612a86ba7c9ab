/*
 * A RelativeLayout whose constructors chain to the three-argument one, where ShapeBackground loads
 * the view's attributes. Click listeners are routed through ClickListenerWrapper.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.viewutil.ShapeBackground;

import click.ClickListenerWrapper;

public class UIRelativeLayout extends RelativeLayout {

    /**
     * getViewExtension returns this same instance, the one that loaded the attributes.
     */
    public final ShapeBackground viewExtension = new ShapeBackground(this);

    public ShapeBackground getViewExtension() {
        return viewExtension;
    }

    public UIRelativeLayout(Context context) {
        this(context, null);
    }

    public UIRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Already wrapped listeners are set unchanged, so they are not wrapped twice; any other
        // listener is wrapped.
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else {
            super.setOnClickListener(new ClickListenerWrapper(l));
        }
    }

    public UIRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewExtension.loadAttributes(context, attrs, defStyleAttr);
    }
}
