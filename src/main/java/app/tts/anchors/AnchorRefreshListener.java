/*
 * One object serves the list's pull-to-refresh, load-more and the filter dialog callback,
 * forwarding each to AnchorsFragment2. Load-more asks its page loader for the next page, while
 * refresh and a filter change both end in doRefresh.
 */
package app.tts.anchors;

import androidx.annotation.NonNull;

import com.fenlador.lib.tts.ui.anchor.TtsAnchorFilterDialog$OnFilterListener;
import com.fenlador.lib.tts.viewdata.TtsAnchorFilterModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class AnchorRefreshListener
        implements OnRefreshListener, OnLoadMoreListener, TtsAnchorFilterDialog$OnFilterListener {

    public final AnchorsFragment2 fragment;

    public AnchorRefreshListener(AnchorsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageLoader.loadNextPage();
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.doRefresh();
    }

    @Override
    public final void onFilterChanged(AnchorFilter filter) {
        AnchorsFragment2 fragment = this.fragment;
        TtsAnchorFilterModel m = fragment.filterModel;
        // The model must hold the new values before doRefresh, which copies them into the request.
        m.setSex(filter.a);
        m.setLevel(filter.b);
        m.setScene(filter.c);
        m.setLanguage(filter.d);
        fragment.doRefresh();
    }
}
