/*
 * Draws a circular progress ring: a full track circle with a colored arc over it whose sweep is
 * the progress fraction of 360 degrees. The constructor converts a 2dp default stroke to pixels
 * and takes the progress color from ThemeColors. XML attributes can then override the width, the
 * colors, the start angle and the progress, and one shared Paint is configured for both strokes.
 * Progress is clamped to 0..1 wherever it is set, and the ring is recomputed to fit the view on
 * each draw.
 */
package com.fenlador.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import theme.colors.ThemeColors;

import com.fenlador.uikit.R;

/**
 * 圆形进度条
 */
public class UICircleProgressBar extends View {

    /**
     * 轨道宽度(默认大小)
     */
    public float strokeWidth = 2;
    /**
     * 轨道颜色(默认使用的颜色)
     */
    public int trackColor = Color.LTGRAY;
    /**
     * 进度轨道的颜色
     */
    public int progressColor = Color.GREEN;
    /**
     * 当前进度(0 - 1)
     */
    public float progress = 0;


    /**
     * 进度圆弧的起始角度
     */
    public float progressStartPosition = -90;


    public Paint paint;
    public final RectF progressBounds = new RectF();


    public UICircleProgressBar(Context context) {
        this(context, null);
    }


    public UICircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UICircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the will-not-draw flag so that onDraw is called.
        setWillNotDraw(false);
        // Rounds dp to pixels; at density 3, 2 * 3 + 0.5 = 6.5 truncates to 6.
        strokeWidth = (int) (strokeWidth * context.getResources().getDisplayMetrics().density + 0.5f);
        progressColor = ThemeColors.getAccentColor(context, progressColor);

        // 获取属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UICircleProgressBar, defStyleAttr, 0);
        if (array.hasValue(R.styleable.UICircleProgressBar_ui_track_width)) {
            strokeWidth = array.getDimensionPixelSize(R.styleable.UICircleProgressBar_ui_track_width, (int) strokeWidth);
        }
        if (array.hasValue(R.styleable.UICircleProgressBar_ui_track_color)) {
            trackColor = array.getColor(R.styleable.UICircleProgressBar_ui_track_color, trackColor);
        }
        if (array.hasValue(R.styleable.UICircleProgressBar_ui_progress_color)) {
            progressColor = array.getColor(R.styleable.UICircleProgressBar_ui_progress_color, progressColor);
        }
        if (array.hasValue(R.styleable.UICircleProgressBar_ui_progress_start_position)) {
            progressStartPosition = array.getFloat(R.styleable.UICircleProgressBar_ui_progress_start_position, progressStartPosition);
        }
        if (array.hasValue(R.styleable.UICircleProgressBar_ui_progress)) {
            // Clamped to 0..1; for example, 1.4 becomes 1 and -0.2 becomes 0.
            this.progress = Math.max(0, Math.min(array.getFloat(R.styleable.UICircleProgressBar_ui_progress, 0), 1));
        }
        array.recycle();
        // The layout preview shows a half-filled ring.
        if (isInEditMode()) this.progress = 0.5f;
        // 初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
    }


    /**
     * 获取进度
     */
    public float getProgress() {
        return progress;
    }

    /**
     * 设置进度
     *
     * @param progress 0 - 1
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, 1));
        invalidate();
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        // Shrinking the square by the stroke width keeps the stroke, which is centered on the
        // circle, inside the view: a 100x80 view with a 6px stroke gives size 74 at (13, 3), and
        // its stroke reaches from 0 to 80 vertically.
        float size = Math.min(getWidth(), getHeight()) - strokeWidth;
        progressBounds.left = (getWidth() - size) / 2;
        progressBounds.top = (getHeight() - size) / 2;
        progressBounds.right = progressBounds.left + size;
        progressBounds.bottom = progressBounds.top + size;
        // The bounds are a centered square, so the width gives the radius.
        float radius = progressBounds.width() / 2;

        /*绘制跟踪*/
        paint.setColor(trackColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(progressBounds.centerX(), progressBounds.centerY(), radius, paint);

        /*绘制进度*/
        float sweepAngle = 360 * progress;
        paint.setColor(progressColor);
        // Angles run clockwise from 3 o'clock, so -90 starts at the top and progress 0.25 sweeps
        // 90 degrees to the right side; useCenter false draws just the arc over the track.
        canvas.drawArc(progressBounds, progressStartPosition, sweepAngle, false, paint);
    }
}
