/*
 * A text view whose shape background is built from the view's own XML attributes in every
 * constructor. It wraps each click listener in ClickListenerWrapper, and it can paint a small red
 * dot in the top-right corner after the text is drawn. The dot's paint is created lazily on the
 * first draw that has the dot enabled.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.viewutil.ShapeBackground;

import click.ClickListenerWrapper;

/**
 * TextView with the UIViewExtension shape background and wrapped click listener.
 */
public class UITextView extends AppCompatTextView {

    public final ShapeBackground viewExtension;//UI视图相关的背景扩展类

    /**
     * 右上角的小红点
     */
    public boolean redPointEnable = false;
    public Paint redPointPaint;

    public UITextView(Context context) {
        super(context);
        viewExtension = new ShapeBackground(this);
        // A null AttributeSet and style 0 mean the background uses only its defaults.
        viewExtension.loadAttributes(context, null, 0);
    }

    public UITextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewExtension = new ShapeBackground(this);
        viewExtension.loadAttributes(context, attrs, 0);
    }

    public UITextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewExtension = new ShapeBackground(this);
        viewExtension.loadAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 获取视图扩展类
     */
    public ShapeBackground getViewExtension() {
        return viewExtension;
    }

    /**
     * 点击监听统一用{@link ClickListenerWrapper}包装
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // A listener that is already wrapped is passed on as it is, so it is never wrapped twice;
        // null fails instanceof, so null gets wrapped too.
        if (l instanceof ClickListenerWrapper) {
            super.setOnClickListener(l);
        } else super.setOnClickListener(new ClickListenerWrapper(l));
    }

    public void setRedPointEnable(boolean enable) {
        // The view redraws only when the flag actually changes.
        if (redPointEnable != enable) {
            redPointEnable = enable;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot is drawn after super.onDraw, so it sits on top of the text.
        super.onDraw(canvas);
        if (redPointEnable) {
            if (redPointPaint == null) {
                redPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                redPointPaint.setColor(Color.RED);
            }
            // The radius is 3dp. At density 2 it is 6px, so the circle is centred at (width-6, 6)
            // and touches the top and right edges.
            float radius = 3 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - radius, radius, radius, redPointPaint);
        }
    }
}
