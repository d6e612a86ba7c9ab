/*
 * Frame that draws a white rectangle outline, one dp thick, just inside its own bounds on every
 * draw.
 */
package com.fenlador.lib.tools.ralleza.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.CommonUtils;

public class TCTextOverlayView extends FrameLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int strokeWidth = 1;

    public TCTextOverlayView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TCTextOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TCTextOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // FrameLayout skips onDraw by default, so without this the outline would never be drawn.
        setWillNotDraw(false);
        strokeWidth = CommonUtils.dp2px(context, 1);
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int w = getWidth();
        final int h = getHeight();
        int penWidth = strokeWidth;
        // Color and style are set again on each draw, so earlier changes to the paint do not carry
        // over.
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke is centered on its path, so insetting by half the pen keeps the whole line
        // inside the view. With a 3px pen and a width of 100, the edges run from 1.5 to 98.5.
        canvas.drawRect(penWidth / 2.0f, penWidth / 2.0f,
                w - penWidth / 2.0f, h - penWidth / 2.0f, paint);
    }
}
