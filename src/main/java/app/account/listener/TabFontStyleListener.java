/*
 * Makes the selected tab's title bold and the other tabs' titles regular, for tabs whose custom
 * view is a TextView, such as those built in MultiActionHandler. Reselecting a tab changes
 * nothing.
 */
package app.account.listener;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabFontStyleListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    // Tab unselected: regular typeface.
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        // Tabs with no custom view, or with a view that is not a TextView, are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.DEFAULT, 0);
        }
    }

    // Tab selected: bold typeface.
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        // Same check as on unselect; style 1 is Typeface.BOLD.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.DEFAULT_BOLD, 1);
        }
    }
}
