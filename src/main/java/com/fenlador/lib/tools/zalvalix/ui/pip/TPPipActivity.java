/*
 * Shows a fixed preview of one script and owns the floating board built from it. readAnimationFlag
 * reads the ScriptItemBean from the "script_data" extra. onContentReady then styles the preview
 * with the stored default settings and wires the start button to PipActionListener index 0.
 * getBoardView builds the TPPipBoardView once, wires its close, minimize and setting buttons to
 * indices 1 to 3, and keeps it in boardView, the field PipSettingListener writes through.
 */
package com.fenlador.lib.tools.zalvalix.ui.pip;

import android.content.Intent;
import android.view.View;

import com.fenlador.lib.common.base.BaseActivity;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPPipFloatButton;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPScrollTextView;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptItemBean;

import zalvalix.pip.PipActionListener;
import settings.TeleprompterSettings;

public class TPPipActivity extends BaseActivity {
    public final static int DEFAULT_VALUE = 0;
    public ScriptItemBean scriptData;
    public TPPipBoardView boardView;
    public TPPipSettingView settingView;

    public final PipSettingListener settingListener = new PipSettingListener(this);
    public TPPipFloatButton floatButton;

    @Override
    public final int getLayoutRes() {
        return R.layout.zalvalix_pip_fragment;
    }

    @Override
    public final void readAnimationFlag() {
        super.readAnimationFlag();
        scriptData = (ScriptItemBean) getIntent().getSerializableExtra("script_data");
    }

    @Override
    public final void onContentReady() {
        View startButton = findViewById(R.id.tp_pip_start_btn);
        startButton.setOnClickListener(new PipActionListener(this, 0));

        TPScrollTextView scrollText = findViewById(R.id.tp_pip_scroll_tv);
        scrollText.setEnabled(false);
        TeleprompterSettings settings = TeleprompterSettings.fromDefaults();
        scrollText.setBackgroundColor(settings.bgColor);
        scrollText.setTextSize(settings.textSize);
        scrollText.setTextColor(settings.textColor);
        scrollText.setSpeed(settings.speed);
        // A missing script leaves the preview empty. Unlike the full-screen board, no toast is
        // shown.
        if (scriptData != null) scrollText.setText(scriptData.text);
    }

    /**
     * Returns the same board on every call after the first. Listeners and text are set only when
     * it is first built, so a script that is null at that moment never reaches the board.
     */
    public final TPPipBoardView getBoardView() {
        if (boardView == null) {
            boardView = new TPPipBoardView(this);
            boardView.setOnCloseListener(new PipActionListener(this, 1));
            boardView.setOnMinimizeListener(new PipActionListener(this, 2));
            boardView.setOnSettingListener(new PipActionListener(this, 3));
            if (scriptData != null) boardView.setupContent(scriptData.text);
        }
        return boardView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
