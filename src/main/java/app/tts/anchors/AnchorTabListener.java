package app.tts.anchors;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.b_2;

public final class AnchorTabListener implements TabLayout.OnTabSelectedListener {

    public final AnchorsFragment2 fragment;

    public AnchorTabListener(AnchorsFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Only a newly selected tab changes the sort; the other callbacks do nothing.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void b(b_2 tab) {
    }

    @Override
    public final void c(b_2 tab) {
        // The tab value is wrapped by the array length, so 4 maps to index 1 and sort id 9.
        int k = tab.e;
        AnchorsFragment2 fragment = this.fragment;
        int[] i = fragment.sortIds;
        k = i[k % i.length];
        fragment.filterModel.setSort(k);
        fragment.doRefresh();
    }
}
