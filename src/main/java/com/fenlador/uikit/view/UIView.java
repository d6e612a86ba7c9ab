/*
 * A plain View that, in each constructor, creates a ShapeBackground bound to itself and has it
 * load attributes right after the superclass is set up. When no style attribute is given,
 * defaultValue (0) is passed in its place. The extension can be reached through both the public
 * final field and the getter.
 */
package com.fenlador.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.viewutil.ShapeBackground;

public class UIView extends View {

    public final ShapeBackground viewExtension;//UI视图相关的背景扩展类
    public static final int defaultValue = 0;


    public UIView(Context context) {
        super(context);
        viewExtension = new ShapeBackground(this);
        viewExtension.loadAttributes(context, null, defaultValue);
    }

    public ShapeBackground getViewExtension() {
        return viewExtension;
    }


    public UIView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewExtension = new ShapeBackground(this);
        viewExtension.loadAttributes(context, attrs, defaultValue);
    }

    public UIView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewExtension = new ShapeBackground(this);
        viewExtension.loadAttributes(context, attrs, defStyleAttr);
    }


    /**
     * 视图是否被选中.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }
}
