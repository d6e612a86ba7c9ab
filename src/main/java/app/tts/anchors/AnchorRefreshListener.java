package app.tts.anchors;

import com.google.android.material.internal.b0_2;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorFilterDialog;
import com.fenlador.lib.tts.viewdata.TtsAnchorFilterModel;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * One instance type serves pull-to-refresh, load-more and the filter dialog, all acting on the
 * same fragment.
 */
public final class AnchorRefreshListener
        implements OnRefreshListener, OnLoadMoreListener, TtsAnchorFilterDialog.OnFilterListener {

    public final AnchorsFragment2 fragment;

    public AnchorRefreshListener(AnchorsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b() {
        fragment.pageLoader.loadMore();
    }

    @Override
    public final void c() {
        fragment.doRefresh();
    }

    @Override
    public final void onFilterChanged(b0_2 filter) {
        AnchorsFragment2 fragment = this.fragment;
        TtsAnchorFilterModel m = fragment.filterModel;
        m.setSex(filter.a);
        m.setLevel(filter.b);
        m.setScene(filter.c);
        m.setLanguage(filter.d);
        fragment.doRefresh();
    }
}
