/*
 * Tests the floating board opened from a script row's pip button: the preview activity first asks
 * for the overlay permission through an alert, and once the permission is allowed it adds a board
 * view as its own window. Touches are synthetic MotionEvents dispatched straight to the board, and
 * whether a window is showing is judged by whether its view has a parent. One board is kept
 * through drag, resize, rotate, reset, minimise, settings and close, so each step starts from the
 * window state the previous one left.
 */
package com.fenlador.lib.tools.zalvalix.ui.pip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.ui.board.TPBoardActivityTest;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIAlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import mine.MineTab;
import settings.TeleprompterSettings;

/** Job 5: the floating board, after the overlay permission: drag, resize, rotate, reset, minimise, settings, close. */
@RunWith(RobolectricTestRunner.class)
public class TPPipActivityTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /** A tap on a board button; its click debounce needs the clock past its half second. */
    static void tap(View v) {
        // Moves the main looper's clock 600 ms ahead before tapping, past the half-second
        // debounce, so taps in a row are not dropped, then settles 100 for the click's work.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        StubBackend.tap(v);
        StubBackend.settle(100);
    }

    /**
     * Sends one single-pointer event at the given point in the view's own coordinates, with equal
     * down and event times, and recycles it after dispatch.
     */
    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static boolean shown(View v) {
        // A view added to a window has a parent and a removed one does not, so this tells on
        // screen from gone without drawing anything.
        return v != null && v.getParent() != null;
    }

    @Test
    public void floatingBoardAfterOverlayPermission() {
        Intent intent = TPBoardActivityTest.fromScriptRow(R.id.script_pip_btn);
        assertEquals(TPPipActivity.class.getName(), intent.getComponent().getClassName());
        TPPipActivity pip = Robolectric.buildActivity(TPPipActivity.class, intent).setup().get();

        // no overlay permission yet: the alert leads to the settings
        ShadowSettings.setCanDrawOverlays(false);
        // Without the permission the start button shows an alert instead of a board, and the
        // alert's confirming button opens the app's details settings page.
        tap(pip.findViewById(R.id.tp_pip_start_btn));
        assertNull(pip.boardView);
        UIAlertDialog alert = MineTab.alert();
        assertNotNull(alert);
        MineTab.tap(alert, "去开启");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(pip).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        tap(pip.findViewById(R.id.tp_pip_start_btn));
        TPPipBoardView board = pip.boardView;
        assertTrue("board window", shown(board));
        assertEquals(TPBoardActivityTest.TEXT, board.scrollText.textView.getText().toString());

        // drag by the strip along the bottom
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) board.getLayoutParams();
        int x = params.x, y = params.y, w = board.getWidth(), h = board.getHeight();
        // Down 5 pixels above the bottom edge lands in the drag strip; moving by (5, 40) must
        // shift the window's x and y by exactly those amounts.
        touch(board, MotionEvent.ACTION_DOWN, 10, h - 5);
        touch(board, MotionEvent.ACTION_MOVE, 15, h + 35);
        touch(board, MotionEvent.ACTION_UP, 15, h + 35);
        assertEquals(x + 5, params.x);
        assertEquals(y + 40, params.y);
        // resize from the bottom-right corner
        touch(board, MotionEvent.ACTION_DOWN, w - 5, h - 5);
        touch(board, MotionEvent.ACTION_MOVE, w - 45, h - 25);
        touch(board, MotionEvent.ACTION_UP, w - 45, h - 25);
        assertEquals(w - 40, params.width);
        assertEquals(h - 20, params.height);

        tap(board.findViewById(R.id.tp_pip_rotate_btn));
        assertTrue(board.isLandscape);
        // In the floating board, landscape is the card turned by 90 degrees.
        assertEquals(90f, board.cardView.getRotation(), 0f);
        StubBackend.tap(board.scrollText.startButton);
        assertTrue(board.scrollText.scroller.playing);
        tap(board.findViewById(R.id.tp_pip_reset_btn));
        assertFalse(board.scrollText.scroller.playing);
        assertEquals(0, board.scrollText.scrollView.getScrollY());

        // minimise to the float button and back
        tap(board.minimizeButton);
        assertFalse(shown(board));
        assertTrue("float button", shown(pip.floatButton));
        tap(pip.floatButton);
        assertTrue(shown(board));
        assertFalse(shown(pip.floatButton));

        // the floating settings change the board live and are saved when closed
        tap(board.settingButton);
        TPPipSettingView settings = pip.settingView;
        assertTrue("settings window", shown(settings));
        // As on the full-screen sheet, the sp label converted to pixels must match the text size
        // within half a pixel.
        assertEquals(board.scrollText.textView.getTextSize(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                Integer.parseInt(settings.textSizeBar.valueView.getText().toString()),
                pip.getResources().getDisplayMetrics()), 0.5f);
        assertEquals("x" + board.scrollText.scroller.speed, settings.speedBar.valueView.getText().toString());
        int fg = TPBoardActivityTest.pickColor(settings.textColorPicker, 10);
        assertEquals(fg, board.scrollText.textView.getCurrentTextColor());
        // Closing the settings window stores them, so the stored text colour is now the one
        // picked.
        tap(settings.findViewById(R.id.tp_pip_setting_close_btn));
        assertFalse(shown(settings));
        assertEquals(fg, TeleprompterSettings.fromDefaults().textColor);

        tap(board.closeButton);
        assertFalse(shown(board));

        // the preview's light back icon on its dark bar closes it
        com.fenlador.uikit.controller.UINavigationBar bar = pip.findViewById(R.id.ui_navigation_bar_id);
        // The preview's back icon is tinted white, and tapping it finishes the activity.
        assertEquals(android.graphics.Color.WHITE, bar.backButton.getCompoundDrawableTintList().getDefaultColor());
        tap(bar.backButton);
        assertTrue(pip.isFinishing());
    }
}
