package app.inspiration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Registered as both the header and the footer listener: onLoadMore loads the next page and onRefresh refreshes
 * the search.
 */
public final class RefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final InspirationFragment fragment;

    public RefreshListener(InspirationFragment inspirationFragment) {
        this.fragment = inspirationFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        this.fragment.presenter.loadNextPage();
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.presenter.refreshInspirationSearch();
    }
}
