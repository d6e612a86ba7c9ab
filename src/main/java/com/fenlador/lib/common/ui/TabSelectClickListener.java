/*
 * Click handler for a two-tab layout: index 0 delegates to the layout's updateSelection, and any
 * other index selects the second tab at position 1.
 */
package com.fenlador.lib.common.ui;

import android.view.View;

import com.fenlador.lib.common.R;

public final class TabSelectClickListener implements android.view.View.OnClickListener
{
    public final QXTwosTabLayout tabLayout;

    public TabSelectClickListener(QXTwosTabLayout tabLayout, int t)
    {
        this.t = t;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onClick(View view)
    {
        switch (t) {
            case 0:
                tabLayout.updateSelection();
                break;
            case 1:
            default:
                int position = 1;
                // Clicking the tab that is already selected does nothing, so the listener fires
                // only on a real change. Otherwise the two views swap their selected states, the
                // background switches to the right-rounded drawable, and selectedTab is updated
                // before onTabSelected(1) is called.
                if (tabLayout.selectedTab != position) {
                    tabLayout.tab2View.setSelected(true);
                    tabLayout.tab1View.setSelected(false);
                    tabLayout.setBackgroundResource(R.drawable.qx_round_tab_bg_right);
                    tabLayout.selectedTab = position;
                    if (tabLayout.tabSelectListener != null) {
                        tabLayout.tabSelectListener.onTabSelected(position);
                    }
                }
                break;
        }
    }

    public final int t;
}
