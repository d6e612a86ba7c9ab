/*
 * Passes each change from TPPipSettingView straight to the floating board held by TPPipActivity,
 * so edits show on the board as they are made. Every method reaches through activity.boardView,
 * which only getBoardView assigns, so a callback before that call throws NullPointerException.
 */
package com.fenlador.lib.tools.zalvalix.ui.pip;

import settings.TeleprompterSettings;

public final class PipSettingListener implements TPPipSettingView.OnSettingListener {
    public final TPPipActivity activity;

    public PipSettingListener(TPPipActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenlador.lib.tools.zalvalix.ui.pip.TPPipSettingView.OnSettingListener
    public final void onSpeedChanged(int i) {
        this.activity.boardView.scrollText.setSpeed((int) (float) i);
    }

    @Override // com.fenlador.lib.tools.zalvalix.ui.pip.TPPipSettingView.OnSettingListener
    public final void onTextSizeChanged(int i) {
        this.activity.boardView.scrollText.setTextSize(i);
    }

    @Override // com.fenlador.lib.tools.zalvalix.ui.pip.TPPipSettingView.OnSettingListener
    public final void onSettingsApplied(TeleprompterSettings settings) {
        this.activity.boardView.applySettings(settings);
    }

    @Override // com.fenlador.lib.tools.zalvalix.ui.pip.TPPipSettingView.OnSettingListener
    public final void onTextColorChanged(int i) {
        this.activity.boardView.scrollText.setTextColor(i);
    }

    @Override // com.fenlador.lib.tools.zalvalix.ui.pip.TPPipSettingView.OnSettingListener
    public final void onBgColorChanged(int i) {
        // Background changes go to the card rather than the text view, matching how
        // TPPipBoardView.applySettings colors the board.
        this.activity.boardView.cardView.setCardBackgroundColor(i);
    }
}
