/*
 * Maps a selected tab to a sort id in the fragment's filter model and reloads the list;
 * reselecting or leaving a tab does nothing.
 */
package app.tts.anchors;

import com.google.android.material.tabs.TabLayout;

public final class AnchorTabListener implements TabLayout.OnTabSelectedListener {

    public final AnchorsFragment2 fragment;

    public AnchorTabListener(AnchorsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int k = tab.getPosition();
        AnchorsFragment2 fragment = this.fragment;
        int[] i = fragment.sortIds;
        // The position is wrapped with modulo, so extra tabs reuse ids. With three ids, position 4
        // maps to sortIds[1], which is 9.
        k = i[k % i.length];
        fragment.filterModel.setSort(k);
        fragment.doRefresh();
    }
}
