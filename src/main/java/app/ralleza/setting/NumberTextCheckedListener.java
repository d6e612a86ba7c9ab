/*
 * Forwards a compound button's checked state to the fragment's textChangeListener as
 * onVisibleChanged, and only when a listener is set and the button is pressed.
 */
package app.ralleza.setting;

import android.widget.CompoundButton;

import com.fenlador.lib.tools.ralleza.ui.setting.TCNumberTextSettingFragment;

public final class NumberTextCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TCNumberTextSettingFragment fragment;

    public NumberTextCheckedListener(TCNumberTextSettingFragment tCNumberTextSettingFragment) {
        this.fragment = tCNumberTextSettingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TCNumberTextSettingFragment tCNumberTextSettingFragment = this.fragment;
        // Changes made while the button is not pressed, such as setChecked from code, are ignored,
        // so restoring a state does not echo back as a user change.
        if (tCNumberTextSettingFragment.textChangeListener == null || !compoundButton.isPressed()) {
            return;
        }
        tCNumberTextSettingFragment.textChangeListener.onVisibleChanged(z);
    }
}
