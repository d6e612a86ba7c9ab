package mine;

import android.widget.CompoundButton;

/**
 * Stores the individual-protection switch state when the user flips it.
 */
public final class IndividualSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public IndividualSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        new IndividualEnableRunnable(isChecked).run();
    }
}
