/*
 * showWindow adds this settings panel to the WindowManager, and dismiss removes it and then saves
 * the current values with saveToDefaults. The settings field is loaded from the stored defaults
 * when the view is built. initViews shows those values in the two color pickers and two seek bars.
 * Each picker or bar reports through SettingChangeListener with its own index from 0 to 3; the
 * reset and close buttons report through SettingClickListener with 0 and 1. OnSettingListener is
 * the outward callback type, which PipSettingListener implements for the floating board.
 */
package com.fenlador.lib.tools.zalvalix.ui.pip;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.ui.setting.TPColorPicker;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPSpeedSeekBar;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPTextSizeSeekBar;

import zalvalix.pip.SettingChangeListener;
import zalvalix.pip.SettingClickListener;
import settings.TeleprompterSettings;
import app.logging.CommonUtils;

public class TPPipSettingView extends FrameLayout {
    public final static int DEFAULT_VALUE = 0;

    public TPColorPicker bgColorPicker;
    public TPColorPicker textColorPicker;
    public TPTextSizeSeekBar textSizeBar;
    public TPSpeedSeekBar speedBar;

    /**
     * Field initializers run after super(...) and before the constructor body, so this is already
     * assigned when initViews reads it.
     */
    public TeleprompterSettings settings = TeleprompterSettings.fromDefaults();

    public OnSettingListener settingListener;

    /**
     * Removal comes first. If the view is not attached, removeViewImmediate throws and the
     * settings are not saved.
     */
    public static void dismiss(TPPipSettingView view) {
        view.getWindowManager().removeViewImmediate(view);
        view.settings.saveToDefaults();
    }

    public TPPipSettingView(@NonNull Context context) {
        this(context, null);
    }

    public TPPipSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPipSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public final void initViews(Context context) {
        View.inflate(context, R.layout.zalvalix_pip_setting_view, this);
        bgColorPicker = findViewById(R.id.tp_setting_bg_color_picker);
        textColorPicker = findViewById(R.id.tp_setting_txt_color_picker);
        textSizeBar = findViewById(R.id.tp_setting_txt_size_seekbar);
        speedBar = findViewById(R.id.tp_setting_speed_seekbar);

        if (settings != null) {
            bgColorPicker.setCurrentColor(settings.bgColor);
            textColorPicker.setCurrentColor(settings.textColor);
            textSizeBar.setCurrentTextSize(settings.textSize);
            speedBar.setCurrentSpeed(settings.speed);
        }

        bgColorPicker.setOnColorSelectedListener(new SettingChangeListener(this, 0));
        textColorPicker.setOnColorSelectedListener(new SettingChangeListener(this, 1));
        textSizeBar.setOnTextSizeUpdateListener(new SettingChangeListener(this, 2));
        speedBar.setOnSpeedUpdateListener(new SettingChangeListener(this, 3));
        findViewById(R.id.tp_setting_reset_btn).setOnClickListener(new SettingClickListener(this, 0));
        findViewById(R.id.tp_pip_setting_close_btn).setOnClickListener(new SettingClickListener(this, 1));
    }

    /**
     * The panel window is as large as the display, offset 25 dp down from the top-left corner. A
     * second call without dismiss makes addView throw IllegalStateException.
     */
    public final void showWindow() {
        WindowManager windowManager = getWindowManager();
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = screenSize.x;
        params.height = screenSize.y;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_NOT_FOCUSABLE keeps key input with the window below, and FLAG_NOT_TOUCH_MODAL
        // passes touches outside the panel to what lies behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        params.gravity = Gravity.START | Gravity.TOP;
        params.format = PixelFormat.TRANSPARENT;
        params.x = 0;
        params.y = CommonUtils.dp2px(getContext(), 25);
        windowManager.addView(this, params);
    }

    public void setOnSettingListener(OnSettingListener listener) {
        this.settingListener = listener;
    }

    /**
     * Each method receives a single setting as it changes, except onSettingsApplied, which carries
     * all four values at once.
     */
    public interface OnSettingListener {

        void onSpeedChanged(int speed);

        void onTextSizeChanged(int textSize);

        void onSettingsApplied(TeleprompterSettings settings);

        void onTextColorChanged(int textColor);

        void onBgColorChanged(int bgColor);
    }
}
