/*
 * Bottom sheet that copies a TeleprompterSettings value into four controls when its view is
 * created. It hooks each control to its own ZalvalixSettingListener, built with this fragment and
 * a distinct code, and hooks the reset button to an ActionClickListener. The host learns of
 * changes through OnSettingListener, which has one callback per control plus one for a reset.
 */
package com.fenlador.lib.tools.zalvalix.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPSpeedSeekBar;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPTextSizeSeekBar;

import app.account.listener.ActionClickListener;
import editor.ZalvalixSettingListener;
import settings.TeleprompterSettings;

/**
 * Bottom sheet for zalvalix colours, text size and speed. Controls report through
 * ZalvalixSettingListener, and settings is persisted only when the sheet is dismissed.
 */
public class TPSettingFragment extends BaseBottomSheetFragment {

    public static final int defaultValue = 0;

    public TPColorPicker bgColorPicker;
    public TPColorPicker textColorPicker;
    public TPTextSizeSeekBar textSizeSeekBar;
    public TPSpeedSeekBar speedSeekBar;

    /**
     * Starts from the stored defaults. Because onViewCreated reads this field, a value assigned
     * before the view is created is what the controls show.
     */
    public TeleprompterSettings settings = TeleprompterSettings.fromDefaults();

    public OnSettingListener settingListener;

    @Override
    public final int layoutId() {
        return R.layout.zalvalix_setting_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //find views
        bgColorPicker = view.findViewById(R.id.tp_setting_bg_color_picker);
        textColorPicker = view.findViewById(R.id.tp_setting_txt_color_picker);
        textSizeSeekBar = view.findViewById(R.id.tp_setting_txt_size_seekbar);
        speedSeekBar = view.findViewById(R.id.tp_setting_speed_seekbar);

        //setup views
        TeleprompterSettings settings = this.settings;
        // When settings is null, the controls keep whatever values their layout attributes gave
        // them.
        if (settings != null) {
            bgColorPicker.setCurrentColor(settings.bgColor);
            textColorPicker.setCurrentColor(settings.textColor);
            textSizeSeekBar.setCurrentTextSize(settings.textSize);
            speedSeekBar.setCurrentSpeed(settings.speed);
        }

        // The codes run 0 to 3 in the order background color, text color, text size, speed. The
        // reset button uses code 15 with a different listener class.
        bgColorPicker.setOnColorSelectedListener(new ZalvalixSettingListener(this, 0));
        textColorPicker.setOnColorSelectedListener(new ZalvalixSettingListener(this, 1));
        textSizeSeekBar.setOnTextSizeUpdateListener(new ZalvalixSettingListener(this, 2));
        speedSeekBar.setOnSpeedUpdateListener(new ZalvalixSettingListener(this, 3));
        view.findViewById(R.id.tp_setting_reset_btn).setOnClickListener(new ActionClickListener(this, 15));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs after the base dismissal, so whatever settings holds when the sheet closes is what
        // gets stored as the new defaults.
        settings.saveToDefaults();
    }

    public void setOnSettingListener(OnSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    /**
     * The color, size and speed callbacks receive single int values, while a reset hands over a
     * whole settings object.
     */
    public interface OnSettingListener {

        void onBgColorChanged(int bgColor);

        void onTextColorChanged(int textColor);

        void onSettingsReset(TeleprompterSettings settings);

        void onTextSizeChanged(int textSize);

        void onSpeedChanged(int speed);
    }
}
