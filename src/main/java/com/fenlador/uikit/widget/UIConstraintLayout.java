/*
 * A ConstraintLayout whose three constructors each pass the same attributes and default style to a
 * new ShapeBackground bound to this view. Every click listener it is given is routed through
 * ClickListenerWrapper.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewutil.ShapeBackground;

import click.ClickListenerWrapper;

public class UIConstraintLayout extends ConstraintLayout {

    public UIConstraintLayout(@NonNull Context context) {
        super(context);
        new ShapeBackground(this).loadAttributes(context, null, 0);
    }

    public UIConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new ShapeBackground(this).loadAttributes(context, attrs, 0);
    }

    public UIConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ShapeBackground(this).loadAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // A listener that is already a ClickListenerWrapper is set as is, so setting it again does
        // not nest wrappers. Any other listener, null included, is wrapped before it reaches the
        // superclass.
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else {
            super.setOnClickListener(new ClickListenerWrapper(l));
        }
    }
}
