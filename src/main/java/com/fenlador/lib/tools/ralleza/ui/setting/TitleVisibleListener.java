/*
 * Reports title visibility toggles to the title text fragment's listener, but only for changes the
 * user makes by pressing the switch.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import android.widget.CompoundButton;

public final class TitleVisibleListener
        implements CompoundButton.OnCheckedChangeListener {
    public final TCTitleTextSettingFragment fragment;

    public TitleVisibleListener(TCTitleTextSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TCTitleTextSettingFragment.OnTitleTextChangeListener listener = fragment.textChangeListener;
        // isPressed is false when code calls setChecked, so programmatic changes do not echo back
        // as visibility events.
        if (listener != null && buttonView.isPressed()) listener.onTitleVisibleChanged(isChecked);
    }
}
