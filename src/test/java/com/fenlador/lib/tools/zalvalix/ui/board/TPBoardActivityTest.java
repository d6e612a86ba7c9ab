/*
 * Tests the full-screen teleprompter board started from a script's row, and provides setup helpers
 * that the floating-board test reuses. fromScriptRow signs in a fresh user, posts one 60-line
 * script through the stub API, opens the script list and clicks the given button in row 0,
 * returning the intent the main activity started; openBoard builds the board activity from that
 * intent. The first test drives scroll, rotate, flip, reset and the settings sheet, and checks
 * that a dismissed sheet stores its values for the next board. The second stores settings before
 * opening, checks the board starts with them, checks that each control changes only its own
 * target, and checks that reset restores the class defaults.
 */
package com.fenlador.lib.tools.zalvalix.ui.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.ui.setting.TPColorPicker;
import com.fenlador.lib.tools.zalvalix.ui.setting.TPSettingFragment;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTextView;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;
import app.zalvalix.script.HomeFragment;
import settings.TeleprompterSettings;

/** Job 4: the full-screen board, opened from a script's row: scrolling, rotate, mirror, reset, settings. */
@RunWith(RobolectricTestRunner.class)
public class TPBoardActivityTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /**
     * Sixty numbered lines; the board and floating-board tests compare the shown text with this
     * exact string.
     */
    public static final String TEXT;

    static {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            // Every line ends in a newline, so TEXT ends with one too, and the shown text must
            // keep it to compare equal.
            b.append("第").append(i).append("行提词内容\n");
        }
        TEXT = b.toString();
    }

    /** A signed-in user with one script taps its row's given button; returns the activity it starts. */
    public static Intent fromScriptRow(int buttonId) {
        // A new user for each call, so row 0 of the list is the script posted next.
        StubBackend.signInNewUser();
        JsonObject script = new JsonObject();
        script.addProperty("title", "口播稿");
        script.addProperty("text", TEXT);
        StubBackend.api("POST", "/mapi/tools/zalvalix/script/add", script);
        HomeFragment home = (HomeFragment) ToolsTab.openTool(ToolsMenuType.ZALVALIX);
        UIRecyclerView list = home.requireView().findViewById(R.id.script_recycler_view);
        // Clicks buttonId inside row 0; the started intent is read from the main activity's shadow
        // and returned without being run.
        ToolsTab.click(list, 0, buttonId);
        Intent intent = Shadows.shadowOf(ToolsTab.main).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static TPBoardActivity openBoard() {
        Intent intent = fromScriptRow(R.id.script_board_btn);
        assertEquals(TPBoardActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the row's intent, so
        // the script's title and text reach it.
        TPBoardActivity board = Robolectric.buildActivity(TPBoardActivity.class, intent).setup().get();
        StubBackend.settle(100);
        return board;
    }

    public static void userSlide(SeekBar bar, int steps) {
        assertTrue(bar.isShown());
        for (int i = 0; i < steps; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }

    public static int pickColor(TPColorPicker picker, int position) {
        ToolsTab.click(picker.findViewById(R.id.tp_color_recycler_view), position, 0);
        return picker.adapter.getColorAt(position);
    }

    /**
     * Reads the colour of a plain ColorDrawable background; the cast fails if the view's
     * background is set any other way.
     */
    static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static TPSettingFragment openSettings(TPBoardActivity board) {
        // The sheet is looked up by tag only after a settle, since a fragment transaction commits
        // later on the main looper.
        StubBackend.tap(board.findViewById(R.id.tp_board_setting_btn));
        StubBackend.settle(200);
        TPSettingFragment sheet = (TPSettingFragment) board.getSupportFragmentManager().findFragmentByTag("TPSettingFragment");
        assertNotNull("settings sheet", sheet);
        return sheet;
    }

    @Test
    public void boardScrollsRotatesMirrorsResetsAndRemembersSettings() {
        TPBoardActivity board = openBoard();
        TPScrollTextView text = board.scrollText;
        assertEquals("口播稿", board.navigationBar.getTitle().toString());
        assertEquals(TEXT, text.textView.getText().toString());

        // a tap starts the scroll, another stops it; the start button hides even after a collection
        System.gc();
        StubBackend.tap(text.textView);
        assertTrue(text.scroller.playing);
        assertEquals(View.GONE, text.startButton.getVisibility());
        // A second of looper time lets the scroller move the view on its own; after the stop the
        // offset must still equal y once another 300 has passed.
        StubBackend.settle(1000);
        int y = text.scrollView.getScrollY();
        assertTrue("scrolled by itself: " + y, y > 0);
        StubBackend.tap(text.textView);
        assertFalse(text.scroller.playing);
        StubBackend.settle(300);
        assertEquals(View.VISIBLE, text.startButton.getVisibility());
        assertEquals(y, text.scrollView.getScrollY());

        StubBackend.tap(board.findViewById(R.id.tp_board_rotate_btn));
        // Each tap on rotate flips the requested orientation between landscape and portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, board.getRequestedOrientation());
        StubBackend.tap(board.findViewById(R.id.tp_board_rotate_btn));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, board.getRequestedOrientation());
        StubBackend.tap(board.findViewById(R.id.tp_board_flip_btn));
        // Flip mirrors the text by setting its horizontal scale to exactly -1.
        assertEquals(-1f, text.textView.getScaleX(), 0f);

        // Scrolling is started again so that reset is seen to stop it as well as return the view
        // to the top.
        StubBackend.tap(text.startButton);
        StubBackend.settle(300);
        StubBackend.tap(board.findViewById(R.id.tp_board_reset_btn));
        assertFalse(text.scroller.playing);
        assertEquals(0, text.scrollView.getScrollY());

        // the settings sheet shows what the board runs at, changes the board live; dismissed, it is
        // remembered for the next board
        TPSettingFragment sheet = openSettings(board);
        // The sheet's size label is in sp; converted with the display metrics it must match the
        // text view's pixel size within half a pixel, for example 30 sp at a scaled density of 3
        // is 90 px.
        assertEquals(text.textView.getTextSize(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                Integer.parseInt(sheet.textSizeSeekBar.valueView.getText().toString()),
                board.getResources().getDisplayMetrics()), 0.5f);
        // The speed label is x followed by the scroller's speed.
        assertEquals("x" + text.scroller.speed, sheet.speedSeekBar.valueView.getText().toString());
        int bg = pickColor(sheet.bgColorPicker, 8);
        assertEquals(bg, background(board.rootLayout));
        // Dismissing stores the sheet's values as the defaults; a new board built from the same
        // intent reads them and starts with the picked background.
        sheet.dismiss();
        StubBackend.settle(200);
        assertEquals(bg, TeleprompterSettings.fromDefaults().bgColor);
        TPBoardActivity next = Robolectric.buildActivity(TPBoardActivity.class, board.getIntent()).setup().get();
        assertEquals(bg, background(next.rootLayout));

        StubBackend.tap(board.findViewById(R.id.tp_board_back_tv));
        assertTrue(board.isFinishing());
    }

    /** The rule: each control of the sheet reaches its own target; reset gives the defaults, not the stored ones. */
    @Test
    public void settingsMapToTheirTargetsAndResetGivesDefaults() {
        // Stored values that differ from the defaults, saved before the board opens, so the
        // board's starting state shows they were read.
        TeleprompterSettings stored = new TeleprompterSettings();
        stored.bgColor = Color.RED;
        stored.textColor = Color.YELLOW;
        stored.textSize = 80;
        stored.speed = 9;
        stored.saveToDefaults();
        TPBoardActivity board = openBoard();
        TPScrollTextView text = board.scrollText;
        assertEquals(Color.RED, background(board.rootLayout));
        assertEquals(Color.YELLOW, text.textView.getCurrentTextColor());
        assertEquals(9, text.scroller.speed);

        TPSettingFragment sheet = openSettings(board);
        // After each pick, the colour it did not target is checked again, so a control wired to
        // the wrong view fails.
        int bg = pickColor(sheet.bgColorPicker, 3);
        assertEquals(bg, background(board.rootLayout));
        assertEquals(Color.YELLOW, text.textView.getCurrentTextColor());
        int fg = pickColor(sheet.textColorPicker, 12);
        assertEquals(fg, text.textView.getCurrentTextColor());
        assertEquals(bg, background(board.rootLayout));
        float size = text.textView.getTextSize();
        userSlide(sheet.textSizeSeekBar.seekBar, 5);
        int sp = sheet.textSizeSeekBar.getCurrentTextSize();
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, board.getResources().getDisplayMetrics()),
                text.textView.getTextSize(), 0.5f);
        assertTrue(size != text.textView.getTextSize());
        assertEquals(9, text.scroller.speed);
        // Forty-one left presses in all drive the speed bar down from the stored 9; the speed the
        // bar reports must be the one the scroller runs at.
        sheet.speedSeekBar.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        for (int i = 0; i < 40; i++) {
            sheet.speedSeekBar.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        assertEquals(sheet.speedSeekBar.getCurrentSpeed(), text.scroller.speed);
        assertTrue(text.scroller.speed < 9);
        assertEquals(fg, text.textView.getCurrentTextColor());

        Button reset = sheet.requireView().findViewById(R.id.tp_setting_reset_btn);
        // its word is readable on the button
        assertTrue(ColorUtils.calculateContrast(reset.getCurrentTextColor(),
                reset.getBackgroundTintList().getColorForState(reset.getDrawableState(), 0)) >= 3);
        StubBackend.tap(reset);
        // A new TeleprompterSettings holds the class defaults; reset must apply these, not the
        // stored red, yellow and speed 9.
        TeleprompterSettings defaults = new TeleprompterSettings();
        assertEquals(defaults.bgColor, background(board.rootLayout));
        assertEquals(defaults.textColor, text.textView.getCurrentTextColor());
        assertEquals(defaults.speed, text.scroller.speed);
        sheet.dismiss();
        StubBackend.settle(200);
        // Once dismissed, the stored values are the defaults too, including a text size that was
        // stored as 80 above.
        assertEquals(defaults.bgColor, TeleprompterSettings.fromDefaults().bgColor);
        assertEquals(defaults.textSize, TeleprompterSettings.fromDefaults().textSize);
    }
}
