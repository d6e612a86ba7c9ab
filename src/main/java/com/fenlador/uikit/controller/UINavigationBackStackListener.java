/*
 * Watches the back stack of a UINavigationFragment's child fragment manager. When exactly one
 * entry remains, the bottom bar is shown again if one exists. When the stack becomes empty, the
 * navigation fragment finishes itself. Any other count changes nothing.
 */
package com.fenlador.uikit.controller;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class UINavigationBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final UINavigationFragment navigationFragment;

    public UINavigationBackStackListener(UINavigationFragment controller) {
        this.navigationFragment = controller;
    }

    @Override
    public final void onBackStackChanged() {
        int num = navigationFragment.getChildFragmentManager().getBackStackEntryCount();
        // One entry is the root page, which is where the bottom bar belongs.
        if (num == 1) {
            if (navigationFragment.hasBottomBar()) {
                navigationFragment.requireBottomBar().setVisibility(View.VISIBLE);
            }
        } else {
            if (num == 0) {
                navigationFragment.finish();
            }
        }
    }
}
