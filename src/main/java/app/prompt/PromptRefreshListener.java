/*
 * Forwards the list's pull-to-refresh and load-more gestures to the fragment's presenter. The
 * fragment registers one instance for the header and a separate one for the footer.
 */
package app.prompt;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PromptRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final PromptFragment owner;

    public PromptRefreshListener(PromptFragment owner) {
        this.owner = owner;
    }

    // Loads the next page of prompts
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        owner.presenter.loadNextPage();
    }

    // Reloads the prompts from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // This is the same presenter call the fragment makes for its first load when the adapter
        // is empty.
        owner.presenter.refreshPromptSearch();
    }
}
