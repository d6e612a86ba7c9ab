/*
 * Image button meant to live in its own window and be dragged by touch. A press records the raw
 * screen position. Once a move goes more than one pixel on either axis, the gesture becomes a drag
 * and the button's own press handling is cancelled. Each further move then shifts the window's
 * layout position by the finger's delta, clamped to the parent's or the screen's bounds. A release
 * that ends a drag is consumed, while touches that never drag fall through to normal button
 * handling.
 */
package com.fenlador.lib.tools.zalvalix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.application.UIApplication;

import display.ScreenUtils;

import startup.UIInitializer;

public class TPPipFloatButton extends AppCompatImageButton {

    /**
     * Screen size is read once at construction and serves as the drag bounds only when the button
     * has no View parent.
     */
    public final int screenWidth = ScreenUtils.getScreenWidth();
    public final int screenHeight = ScreenUtils.getScreenHeight();

    public boolean dragging = false;
    public int lastRawX = 0;
    public int lastRawY = 0;

    public TPPipFloatButton(Context context) {
        super(context);
        UIInitializer.init(UIApplication.getInstance());

        setBackground(null);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setImageResource(R.drawable.tp_pip_float_btn);
    }

    public TPPipFloatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        UIInitializer.init(UIApplication.getInstance());

        setBackground(null);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setImageResource(R.drawable.tp_pip_float_btn);
    }

    public TPPipFloatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UIInitializer.init(UIApplication.getInstance());

        setBackground(null);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setImageResource(R.drawable.tp_pip_float_btn);
    }

    /**
     * The drag code casts getLayoutParams to WindowManager.LayoutParams, so the button must be
     * added through this window manager with that params type.
     */
    public WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        int eventCode = event.getAction();
        switch (eventCode) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            // A release that ends a drag is consumed, so the superclass never sees it and no click
            // fires.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    lastRawX = 0;
                    lastRawY = 0;
                    consumed = true;
                }
                break;
            // A cancel also resets the drag state, but it is not consumed, so the button's own
            // handling still clears its pressed state.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    lastRawX = 0;
                    lastRawY = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int nowRawX = (int) event.getRawX();
                int nowRawY = (int) event.getRawY();
                // start dragging once the finger has moved past a small threshold
                if (!dragging) {
                    int dx = nowRawX - lastRawX;
                    int dy = nowRawY - lastRawY;
                    // The threshold is strictly more than one pixel: a move of (1, 1) from the
                    // down point still counts as a tap, while (2, 0) starts a drag.
                    dragging = Math.abs(dx) > 1 || Math.abs(dy) > 1;
                    if (dragging) {
                        // This copy, with its action set to ACTION_CANCEL, makes the superclass
                        // drop the press, so the later release cannot register as a click. The
                        // copy is recycled after use.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
                    // On the first drag move the delta is still measured from the down point, so
                    // the button catches up with the finger's full travel.
                    int dx = nowRawX - lastRawX;
                    int dy = nowRawY - lastRawY;
                    int x = params.x + dx;
                    int y = params.y + dy;

                    // keep the button inside its parent, or inside the screen without one
                    View parent = getParent() instanceof View ? (View) getParent() : null;
                    int maxX = parent != null ? parent.getWidth() : screenWidth;
                    int maxY = parent != null ? parent.getHeight() : screenHeight;

                    // Keeps x at least 10 px and y at least 15 px from the origin, and at most the
                    // container size minus the button size. For example, with maxX 1080 and width
                    // 120, x 1000 becomes 960 and x -5 becomes 10. The upper bound is applied
                    // last, so it wins when the container is too small for both.
                    x = Math.min(maxX - getWidth(), Math.max(10, x));
                    y = Math.min(maxY - getHeight(), Math.max(15, y));
                    params.x = x;
                    params.y = y;
                    getWindowManager().updateViewLayout(this, params);

                    // Moving the reference point makes each later delta relative to the previous
                    // move rather than to the down point.
                    lastRawX = nowRawX;
                    lastRawY = nowRawY;
                    consumed = true;
                }
                break;
        }
        // Unconsumed events, including every ACTION_DOWN, go to the button's normal handling.
        return consumed ? true : super.onTouchEvent(event);
    }
}
