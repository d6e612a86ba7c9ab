/*
 * Draws two white vertical lines that split the view into three equal columns, and sizes the view
 * so its height is 1.78 times one column's width. Each constructor first runs the instance
 * initializer, which sets the default width, color and paint, and then calls applyStyle to finish
 * the paint and colour setup.
 */
package com.fenlador.lib.tools.ralleza.ui.generator;

import app.logging.CommonUtils;
import theme.colors.ThemeColors;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TCExportOverlayView extends View {
    public int overlayColor;
    public int strokeWidth;

    public final Paint linePaint;

    private final Rect previewRect = new Rect();
    private final Rect originalRect = new Rect();

    public TCExportOverlayView(Context context) {
        super(context);
        applyStyle(context);
    }

    public TCExportOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context);
    }

    public TCExportOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context);
    }

    {
        // Instance initializers run after super() and before each constructor body, so applyStyle
        // always starts from these dp and color defaults.
        overlayColor = Color.parseColor("#151515");
        strokeWidth = 2;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final void applyStyle(Context context) {
        // Replaces the dp value with pixels in place, so applyStyle must run once per instance; a
        // second call would convert the already converted width again.
        strokeWidth = CommonUtils.dp2px(context, strokeWidth);

        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(strokeWidth);

        overlayColor = ThemeColors.withAlpha(0.7f, overlayColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // two vertical divider lines splitting the view into thirds
        int columnWidth = width / 3;
        for (int i = 0; i < 2; i++) {
            // With width 1080, columnWidth is 360, so the two lines start at x = 360 and x = 720.
            float xPos = (i + 1) * columnWidth;
            float stopX = xPos + linePaint.getStrokeWidth();
            linePaint.setColor(Color.WHITE);
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(xPos, 0, stopX, height, linePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division happens before scaling: width 1000 gives 333, times 1.78 is 592.74,
        // truncated to a height of 592; the incoming height spec is overridden.
        int height = (int) ((width / 3) * 1.78f);
        setMeasuredDimension(width, height);
    }
}
