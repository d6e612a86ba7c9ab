/*
 * Settings screen holding a switch backed by the UserDefaults individual-enable flag.
 */
package mine;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.qingxiu.R;

public class SettingsFragment extends BaseKeyboardFragment {
    public static final int TAG;

    static {
        TAG = 0;
    }

    @Override
    public final int layoutId() {
        return R.layout.settings_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwitchCompat individualSwitch = (SwitchCompat) view.findViewById(R.id.individual_protection_switch);
        // Set before the listener is attached, so loading the stored value does not fire
        // IndividualSwitchListener with the initial state.
        individualSwitch.setChecked(UserDefaults.isIndividualEnable());
        individualSwitch.setOnCheckedChangeListener(new IndividualSwitchListener(this));
    }
}
