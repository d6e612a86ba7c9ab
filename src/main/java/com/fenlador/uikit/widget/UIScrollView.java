/*
 * A ScrollView that only adds ShapeBackground attribute loading. Each constructor creates its own
 * ShapeBackground for this view and keeps no reference to it, so nothing here can reach it after
 * construction.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.viewutil.ShapeBackground;

public class UIScrollView extends ScrollView {
    public UIScrollView(Context context) {
        super(context);
        new ShapeBackground(this).loadAttributes(context, null, 0);
    }

    public UIScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeBackground(this).loadAttributes(context, attrs, 0);
    }

    public UIScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ShapeBackground(this).loadAttributes(context, attrs, defStyleAttr);
    }
}
