/*
 * Routes each touch event of the crop view to three detectors. A GestureDetector uses a
 * GestureListener, and a ScaleGestureDetector feeds its factor into the bounded postScale around
 * the two-finger midpoint. A RotationGestureDetector reports to a MultiCallbackHandler. A down
 * event cancels any pending zoomAnimator and reports the start of a transform, while an up event
 * snaps the image back over the crop rectangle and reports the end. Turning scale or rotation off
 * only keeps those events from that detector.
 */
package com.fenlador.uikit.libs.crop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;

import app.media.GestureListener;

import com.fenlador.lib.account.ui.widget.MultiCallbackHandler;
import com.fenlador.uikit.libs.crop.util.RotationGestureDetector;

/**
 * Crop image view driven by gestures: drag and double tap (GestureListener), pinch to scale and
 * two-finger rotation (MultiCallbackHandler mode 26).
 */
public class GestureCropImageView extends CropImageView {

    public static final int DOUBLE_TAP_ZOOM_DURATION = 200;

    public ScaleGestureDetector scaleDetector;
    public RotationGestureDetector rotateDetector;
    public GestureDetector gestureDetector;

    /**
     * The midpoint of the first two pointers is updated before the detectors run, so onScale
     * pivots on the current one.
     */
    public float midPointX;
    public float midPointY;

    public boolean isRotateEnabled = true;
    public boolean isScaleEnabled = true;
    public int doubleTapScaleSteps = 5;

    @Nullable
    public Runnable zoomAnimator;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureListener(this), null, true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), midPointX, midPointY);
                return true;
            }
        });
        rotateDetector = new RotationGestureDetector(new MultiCallbackHandler(this));
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        isScaleEnabled = scaleEnabled;
    }

    public boolean isScaleEnabled() {
        return isScaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        isRotateEnabled = rotateEnabled;
    }

    public boolean isRotateEnabled() {
        return isRotateEnabled;
    }

    public void setDoubleTapScaleSteps(int doubleTapScaleSteps) {
        this.doubleTapScaleSteps = doubleTapScaleSteps;
    }

    /**
     * Each double tap multiplies the scale by an equal step, reaching max scale after
     * doubleTapScaleSteps taps.
     */
    public float getDoubleTapTargetScale() {
        // For example, min 0.3, max 3 and 5 steps give a factor of 10^(1/5), about 1.585 per tap,
        // so five taps from min reach 3.
        return getCurrentScale() * (float) Math.pow(getMaxScale() / getMinScale(), 1.0f / doubleTapScaleSteps);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            if (zoomAnimator != null) {
                removeCallbacks(zoomAnimator);
            }
            if (transformImageListener != null) {
                transformImageListener.onTransformStart();
            }
        }
        // The midpoint changes only while two or more pointers are down; otherwise the last values
        // stay.
        if (event.getPointerCount() > 1) {
            midPointX = (event.getX(0) + event.getX(1)) / 2;
            midPointY = (event.getY(0) + event.getY(1)) / 2;
        }
        gestureDetector.onTouchEvent(event);
        if (isScaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (isRotateEnabled) {
            rotateDetector.onTouchEvent(event);
        }
        // The snap back happens only when the last finger lifts, so gaps may show during a
        // gesture.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds();
            if (transformImageListener != null) {
                transformImageListener.onTransformEnd();
            }
        }
        return true;
    }
}
