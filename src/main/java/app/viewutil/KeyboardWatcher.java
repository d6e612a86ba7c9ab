/*
 * Detects the soft keyboard showing and hiding by comparing the bottom of the window's visible
 * frame with the real display height on each global layout pass. The listener is told only when
 * the state changes, with the measured keyboard height on show. Nothing happens until activity is
 * set, and the display height read by the constructor is kept in a static cache shared by later
 * instances.
 */
package app.viewutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import app.logging.CommonUtils;

import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.view.UIKeyboardWatcher$OnKeyboardVisibleListener;

public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Last reported state, so each change reaches the listener once instead of on every layout
     * pass.
     */
    public boolean keyboardVisible;
    public UIKeyboardWatcher$OnKeyboardVisibleListener keyboardListener;
    /**
     * Screen height shared by all instances once measured.
     */
    public static int cachedScreenHeight = 0;
    /**
     * May be null; onGlobalLayout does nothing until it is set.
     */
    public Activity activity;
    public final int screenHeight;
    public final Rect visibleFrame = new Rect();

    public KeyboardWatcher() {
        if (cachedScreenHeight == 0) {
            WindowManager windowManager =
                    (WindowManager) UIApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                // Without a window manager the height stays 0 and the cache is left at 0, so the
                // next instance tries to measure again.
                screenHeight = 0;
            } else {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                android.graphics.Point point = new Point();
                defaultDisplay.getRealSize(point);
                // Takes the longer side of the real display, which is the height in portrait.
                // It is cached for later instances.
                cachedScreenHeight = Math.max(point.y, point.x);
                screenHeight = cachedScreenHeight;
            }
        } else {
            screenHeight = cachedScreenHeight;
        }
        keyboardVisible = false;
    }


    @Override
    public final void onGlobalLayout() {
        // Finishing or destroyed activities are skipped, so no callbacks fire while the window is
        // being torn down.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            View contentView = activity.getWindow().getDecorView();
            contentView.getWindowVisibleDisplayFrame(visibleFrame);
            Point realSize = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
            final int currentHeight = realSize.y;
            // The keyboard height is what lies below the visible frame, less the navigation bar;
            // for example a real height of 2400, frame bottom 1500 and bar 120 give 780.
            final int heightDiff = currentHeight - visibleFrame.bottom
                    - CommonUtils.getNavigationBarHeight(activity);
            // A gap within one fifth of the height counts as closed; with 2400 the limit is 480,
            // so 780 reports shown and 0 reports hidden.
            if (Math.abs(heightDiff) <= currentHeight / 5) {
                if (keyboardVisible) {
                    keyboardVisible = false;
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardHide();
                    }
                }
            } else if (!keyboardVisible) {
                keyboardVisible = true;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardShow(heightDiff);
                }
            }
        }
    }

    public void setOnKeyboardVisibleListener(UIKeyboardWatcher$OnKeyboardVisibleListener listener) {
        this.keyboardListener = listener;
    }

}
