package app.inspiration;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Registered as both the header and the footer listener: b() loads the next page and c() refreshes
 * the search.
 */
public final class RefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final InspirationFragment fragment;

    public RefreshListener(InspirationFragment inspirationFragment) {
        this.fragment = inspirationFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void b() {
        this.fragment.presenter.loadNextPage();
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void c() {
        this.fragment.presenter.refreshInspirationSearch();
    }
}
