/*
 * Draws one stroked arc of a ring from a SpinnerState. The trims and rotation offset, as fractions
 * of a full turn, give the arc's start and sweep, and currentColor gives its colour. The
 * drawable's own rotation field turns the canvas about the centre of the bounds. Nothing here
 * advances the state; prepareState only refreshes the colour.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Spinner ring drawable (the old progress ring) whose arc is described by a SpinnerState.
 */
public class SpinnerDrawable extends Drawable {
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    public final SpinnerState state = new SpinnerState();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public boolean finishing;
    public boolean useAlternate;
    public float rotation;
    public float rotationCount;
    public float counter;

    public SpinnerDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(4f);
    }

    /**
     * Updates the ring colour for the given progress of the current pass.
     */
    public static void prepareState(float interpolatedTime, SpinnerState state) {
        // colorIndex wraps over the list, so index 3 with two colours picks colors[1]; the list
        // must not be empty, or the modulo divides by zero.
        state.currentColor = state.colors[state.colorIndex % state.colors.length];
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float inset = paint.getStrokeWidth();
        arcBounds.set(bounds);
        // Insetting by the full stroke width keeps the whole stroke inside the bounds at the
        // edges.
        arcBounds.inset(inset, inset);
        // Example: startTrim 0.1 plus rotationOffset 0.15 starts the arc at 90 degrees, and
        // endTrim 0.6 gives a sweep of (0.6 - 0.1) * 360 = 180 degrees.
        float startAngle = (state.startTrim + state.rotationOffset) * 360f;
        float sweepAngle = (state.endTrim - state.startTrim) * 360f;
        paint.setColor(state.currentColor);
        canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        canvas.restore();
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
}
