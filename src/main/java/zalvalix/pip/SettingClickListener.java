/*
 * Click handler for the floating settings buttons. Action 0 replaces the view's settings with a
 * new TeleprompterSettings, moves both colour pickers and both bars to its values, and reports the
 * whole object once. Any other action dismisses the view through TPPipSettingView.dismiss.
 */
package zalvalix.pip;

import android.view.View;

import com.fenlador.lib.tools.zalvalix.ui.pip.TPPipSettingView;

import settings.TeleprompterSettings;

/**
 * Floating settings buttons: 0 resets to the default settings, 1 closes the window (which saves).
 */
public final class SettingClickListener implements View.OnClickListener {
    public final TPPipSettingView view;
    public final int action;

    public SettingClickListener(TPPipSettingView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // The new instance's values act as the defaults. The controls are set from that
                // same object, so they show exactly what is reported.
                TeleprompterSettings settings = view.settings = new TeleprompterSettings();
                view.bgColorPicker.setCurrentColor(settings.bgColor);
                view.textColorPicker.setCurrentColor(settings.textColor);
                view.textSizeBar.setCurrentTextSize(settings.textSize);
                view.speedBar.setCurrentSpeed(settings.speed);
                // A single onSettingsApplied call carries all four values, instead of one change
                // call per control.
                if (view.settingListener != null) view.settingListener.onSettingsApplied(settings);
                break;
            }
            default:
                TPPipSettingView.dismiss(view);
                break;
        }
    }
}
