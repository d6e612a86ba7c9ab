/*
 * Switches the home screen between its link and album tabs, or opens the editor. Index 0 or 1
 * selects that tab, swaps the header background between the left and right rounded drawables, and
 * scrolls the pager to the same position. Any other index pushes a new AsrEditorFragment.
 */
package app.asr.home;

import android.view.View;

import com.fenlador.lib.tools.R;

import asreditor.AsrEditorFragment;

public final class TabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final AsrHomeFragment home;

    public TabClickListener(AsrHomeFragment home, int tabIndex) {
        this.tabIndex = tabIndex;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        AsrHomeFragment fragment = this.home;
        switch (tabIndex) {
            case 0:
                fragment.linkTab.setSelected(true);
                fragment.albumTab.setSelected(false);
                fragment.tabLayout.setBackgroundResource(R.drawable.qx_round_tab_bg_left);
                // Passing true makes the page change smooth-scroll instead of jumping.
                fragment.pager.setCurrentItem(0, true);
                break;
            case 1:
                fragment.linkTab.setSelected(false);
                fragment.albumTab.setSelected(true);
                fragment.tabLayout.setBackgroundResource(R.drawable.qx_round_tab_bg_right);
                fragment.pager.setCurrentItem(1, true);
                break;
            default:
                AsrEditorFragment a = new AsrEditorFragment();
                fragment.self().pushFragment(a);
                break;
        }
    }
}
