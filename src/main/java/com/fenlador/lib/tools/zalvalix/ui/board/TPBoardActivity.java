/*
 * Shows one script full screen in a scrolling text view. readAnimationFlag reads the
 * ScriptItemBean from the intent extra "script_data", and onContentReady then uses it, so that
 * read has to come first. onContentReady looks up the views, attaches the button listeners and
 * fills in the text and title. It ends by applying the stored default settings through
 * applySettings, which can be called again later with other settings.
 */
package com.fenlador.lib.tools.zalvalix.ui.board;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseActivity;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTextView;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptItemBean;

import settings.TeleprompterSettings;
import zalvalix.ZalvalixClickListener;
import zalvalix.ZalvalixSettingListener;
import app.logging.ToastUtils;

/**
 * Full-screen zalvalix board for one script passed in the intent. It starts with the stored
 * default settings.
 */
public class TPBoardActivity extends BaseActivity {
    public final static int DEFAULT_VALUE = 0;

    public LinearLayout rootLayout;

    public TPScrollTextView scrollText;

    public ScriptItemBean scriptData;

    public boolean playing = true;

    public final ZalvalixSettingListener actionListener = new ZalvalixSettingListener(this);

    @Override
    public final int getLayoutRes() {
        return R.layout.zalvalix_board_activity;
    }

    @Override
    public final int getStatusBarStyle() {
        return DEFAULT_VALUE;
    }

    @Override
    public final void readAnimationFlag() {
        super.readAnimationFlag();
        // A missing extra gives null, which onContentReady reports with a toast. An extra of
        // another Serializable type fails this cast with ClassCastException.
        scriptData = (ScriptItemBean) getIntent().getSerializableExtra("script_data");
    }

    @Override
    public final void onContentReady() {
        TextView backView = findViewById(R.id.tp_board_back_tv);
        // Only the back view is null-checked. The four toolbar buttons below must exist in the
        // layout, because their listeners are set without a check. All five listeners are the same
        // class and differ only by the integer passed.
        if (backView != null) backView.setOnClickListener(new ZalvalixClickListener(this, 0));
        rootLayout = findViewById(R.id.tp_board_root_ll);
        scrollText = findViewById(R.id.tp_board_scroll_tv);
        View rotateButton = findViewById(R.id.tp_board_rotate_btn);
        rotateButton.setOnClickListener(new ZalvalixClickListener(this, 1));
        View flipButton = findViewById(R.id.tp_board_flip_btn);
        flipButton.setOnClickListener(new ZalvalixClickListener(this, 2));
        View resetButton = findViewById(R.id.tp_board_reset_btn);
        resetButton.setOnClickListener(new ZalvalixClickListener(this, 3));
        View settingButton = findViewById(R.id.tp_board_setting_btn);
        settingButton.setOnClickListener(new ZalvalixClickListener(this, 4));

        if (scriptData != null) {
            scrollText.setText(scriptData.text);
            if (navigationBar != null) navigationBar.setTitle(scriptData.title);
        } else ToastUtils.show("script data is null");
        // Runs even when no script arrived. It has to come after rootLayout and scrollText are
        // assigned, because applySettings writes to both.
        applySettings(TeleprompterSettings.fromDefaults());
    }

    public final void applySettings(TeleprompterSettings settings) {
        rootLayout.setBackgroundColor(settings.bgColor);
        scrollText.setTextSize(settings.textSize);
        scrollText.setTextColor(settings.textColor);
        scrollText.setSpeed(settings.speed);
    }
}
