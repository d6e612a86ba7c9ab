/*
 * Turns two-pointer touch events into a series of rotation steps. On each move with both pointer
 * indices set, it takes the line between the pointerIndex2 and pointerIndex1 positions and
 * compares its direction with the line from the previous event. It writes the signed difference
 * into the shared info object and hands that object to the listener. The current positions then
 * replace the stored ones, so each report is the change since the last move. A down event must arm
 * the indices, and up events disarm them.
 */
package com.fenlador.uikit.libs.crop.util;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Reports the angle between two pointers as it changes, in degrees.
 */
public class RotationGestureDetector {

    private static final int INVALID_POINTER_INDEX = -1;

    public final OnRotationGestureListener listener;
    /**
     * A single instance is reused for every report, so a listener that keeps it will see its angle
     * overwritten on the next move.
     */
    public final RotationInfo info = new RotationInfo();
    private float fX, fY, sX, sY;
    private int pointerIndex1 = INVALID_POINTER_INDEX;
    private int pointerIndex2 = INVALID_POINTER_INDEX;
    /**
     * Each down event sets this flag, so the next move only seeds the stored positions and reports
     * 0.
     */
    private boolean isFirstTouch;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return info.angle;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sX = event.getX();
                sY = event.getY();
                pointerIndex1 = event.findPointerIndex(event.getPointerId(0));
                info.angle = 0;
                isFirstTouch = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                fX = event.getX();
                fY = event.getY();
                pointerIndex2 = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                info.angle = 0;
                isFirstTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both indices must be armed, and the pointer count must exceed pointerIndex2 so
                // that getX and getY on it stay in range.
                if (pointerIndex1 != INVALID_POINTER_INDEX && pointerIndex2 != INVALID_POINTER_INDEX
                        && event.getPointerCount() > pointerIndex2) {
                    float nsX = event.getX(pointerIndex1);
                    float nsY = event.getY(pointerIndex1);
                    float nfX = event.getX(pointerIndex2);
                    float nfY = event.getY(pointerIndex2);
                    if (isFirstTouch) {
                        info.angle = 0;
                        isFirstTouch = false;
                    } else {
                        info.angle = angleBetweenLines(fX, fY, sX, sY, nfX, nfY, nsX, nsY);
                    }
                    if (listener != null) {
                        listener.onRotate(info);
                    }
                    // The current positions become the baseline for the next move, which is what
                    // makes each angle incremental.
                    fX = nfX;
                    fY = nfY;
                    sX = nsX;
                    sY = nsY;
                }
                break;
            // Clearing either index stops rotation reports until a later down event arms it again.
            case MotionEvent.ACTION_UP:
                pointerIndex1 = INVALID_POINTER_INDEX;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex2 = INVALID_POINTER_INDEX;
                break;
        }
        return true;
    }

    private float angleBetweenLines(float fx1, float fy1, float fx2, float fy2,
                                    float sx1, float sy1, float sx2, float sy2) {
        float angle1 = (float) Math.toDegrees((float) Math.atan2((fy1 - fy2), (fx1 - fx2)));
        float angle2 = (float) Math.toDegrees((float) Math.atan2((sy1 - sy2), (sx1 - sx2)));
        // atan2 puts each angle in -180..180, so the difference lies in -360..360, and Java's %
        // keeps its sign. For example, lines at 170 and then -170 degrees give -340, which the
        // branch below turns into 20.
        float angle = (angle2 - angle1) % 360;
        // Keeps the result within -180..180 so a small turn is never reported as a big one.
        if (angle < -180.f) {
            angle += 360.0f;
        } else if (angle > 180.f) {
            angle -= 360.0f;
        }
        return angle;
    }

    public interface OnRotationGestureListener {
        void onRotate(RotationInfo detector);
    }
}
