/*
 * Draws DOT_COUNT dots evenly around a ring sized to the bounds, starting at the top and going
 * clockwise on screen. The dot at headIndex is drawn fully opaque, and each dot behind it is
 * fainter. start runs an endless linear animator that moves headIndex once round the ring every
 * 800 ms and redraws on each step; stop cancels the animator and drops it. Alpha and colour filter
 * act on the one shared paint.
 */
package com.fenlador.uikit.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 加载动画：一圈圆点依次变亮，循环转动
 */
public class UIActivityIndicatorDrawable extends Drawable implements Animatable {

    public static final int DOT_COUNT = 8;
    public static final int INTRINSIC_SIZE = 72;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean running = false;

    /**
     * Index of the brightest dot, 0 .. DOT_COUNT - 1.
     */
    public int headIndex = 0;

    @Nullable
    public ValueAnimator animator;

    public UIActivityIndicatorDrawable() {
        paint.setColor(0xFF999999);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // The dot radius is size/12, and the ring radius puts the outer edge of each dot on the
        // bounds; for example, size 72 gives dots of radius 6 on a ring of radius 30.
        float dotRadius = size / 12f;
        float ringRadius = size / 2f - dotRadius;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < DOT_COUNT; i++) {
            // The head dot is opaque, the ones behind it fade out.
            int age = (headIndex - i + DOT_COUNT) % DOT_COUNT;
            // age counts the steps behind the head. With 8 dots and base alpha 255, age 0 gets
            // 255, age 1 gets 223 and age 7 gets 31; the multiplication comes before the integer
            // division.
            paint.setAlpha(baseAlpha * (DOT_COUNT - age) / DOT_COUNT);
            double angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2;
            canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)),
                    cy + (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
        }
        // The loop changes the paint's alpha, so the caller's alpha is put back for the next draw.
        paint.setAlpha(baseAlpha);
    }

    @Override
    public int getIntrinsicWidth() {
        return INTRINSIC_SIZE;
    }

    @Override
    public int getIntrinsicHeight() {
        return INTRINSIC_SIZE;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // A second start while running does not create a second animator.
        if (running) {
            return;
        }
        running = true;
        // The animated value ends on DOT_COUNT, which % turns back into 0, so the last frame
        // matches the first.
        animator = ValueAnimator.ofInt(0, DOT_COUNT);
        animator.setDuration(800L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            headIndex = (Integer) animation.getAnimatedValue() % DOT_COUNT;
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void stop() {
        running = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
