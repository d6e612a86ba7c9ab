/*
 * Moves input focus and the soft keyboard as the setting tabs change, using the fragment's
 * inputEditText and its show and hide keyboard helpers. Reselecting a tab does nothing.
 */
package app.ralleza.setting;

import com.google.android.material.tabs.TabLayout;
import com.fenlador.lib.tools.ralleza.ui.setting.TCSettingFragment;

public final class SettingTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final TCSettingFragment fragment;

    public SettingTabSelectionListener(TCSettingFragment tCSettingFragment) {
        this.fragment = tCSettingFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    // The first tab edits text and needs the keyboard; the others hide it.
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Only position 0 is special, and every other index takes the hide branch.
        int i = tab.getPosition();
        TCSettingFragment tCSettingFragment = this.fragment;
        if (i == 0) {
            // Focus comes first so the keyboard opens for this field.
            tCSettingFragment.inputEditText.requestFocus();
            tCSettingFragment.showKeyboard(tCSettingFragment.inputEditText);
        } else {
            // Clearing focus first stops the field from pulling the keyboard back up.
            tCSettingFragment.inputEditText.clearFocus();
            tCSettingFragment.hideKeyboard(tCSettingFragment.inputEditText);
        }
    }
}
