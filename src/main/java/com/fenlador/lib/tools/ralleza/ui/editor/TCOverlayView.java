/*
 * Draws the editor's framing mask: dimmed bands above and below a central band, a white border
 * around it and two white lines that split it into three equal columns. The band is 1.34 column
 * widths tall and centred in a view that onMeasure makes 1.78 column widths tall, matching the
 * spacing TCCanvasView computes.
 */
package com.fenlador.lib.tools.ralleza.ui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import theme.colors.ThemeColors;
import app.logging.CommonUtils;

public class TCOverlayView extends View {
    /**
     * setupPaint passes this colour through ThemeColors.withAlpha with 0.7.
     */
    public int overlayColor = Color.parseColor("#151515");
    /**
     * Pixels once setupPaint has converted 2 dp.
     */
    public int strokeWidth = 2;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect topRect = new Rect();
    public final Rect bottomRect = new Rect();

    public TCOverlayView(Context context) {
        super(context);
        setupPaint(context);
    }

    public TCOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupPaint(context);
    }

    public TCOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPaint(context);
    }

    public final void setupPaint(Context context) {
        this.strokeWidth = CommonUtils.dp2px(context, 2);
        Paint paint = this.paint;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(this.strokeWidth);
        this.overlayColor = ThemeColors.withAlpha(0.7F, this.overlayColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        // Width 1080 gives columns of 360, a band 482.4 tall, a top gap of 79.2 and a band bottom
        // at 561.6; the rects truncate these to 79 and 561.
        final int boxWidth = width / 3;
        final float boxHeight = 1.34F * boxWidth;
        final float boxTopSpacing = boxWidth * (1.78F - 1.34F) * 0.5F;
        final float boxBottomSpacing = boxHeight + boxTopSpacing;

        // 绘制背景色
        Rect topRect = this.topRect;
        topRect.left = 0;
        topRect.top = 0;
        topRect.right = width;
        topRect.bottom = (int) boxTopSpacing;
        this.paint.setColor(this.overlayColor);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(topRect, this.paint);

        Rect bottomRect = this.bottomRect;
        bottomRect.left = 0;
        bottomRect.top = (int) boxBottomSpacing;
        bottomRect.right = width;
        bottomRect.bottom = height;
        this.paint.setColor(this.overlayColor);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bottomRect, this.paint);

        // 绘制顶部和边框边线
        int strokeWidth = this.strokeWidth;
        // The one paint is recoloured and restyled before each pass because the fill and stroke
        // passes share it.
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        // Insetting by half the stroke keeps the left and right border lines fully inside the
        // view.
        canvas.drawRect(strokeWidth / 2F, boxTopSpacing, width - strokeWidth / 2F, boxBottomSpacing, this.paint);

        // 绘制中间的分割线
        for (int i = 0; i < 2; i++) {
            float lineLeft = boxWidth * (1 + i);
            this.paint.setColor(Color.WHITE);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(lineLeft, boxTopSpacing,
                    lineLeft + this.paint.getStrokeWidth(), boxBottomSpacing, this.paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int singleBoxWidth = width / 3;
        int singleBoxHeight = (int) (singleBoxWidth * 1.78F);
        // Uses the canvas's 1.78 ratio, so for the same width the overlay matches it.
        setMeasuredDimension(width, singleBoxHeight);
    }
}
