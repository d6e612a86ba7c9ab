/*
 * Handles pull-to-refresh and load-more on the draft list by working on the owner's paging loader.
 * Refresh resets the loader to page 1 and requests 20 drafts under code 1280, and load-more asks
 * the loader for its next page. Both need the loader that the fragment creates in onViewCreated.
 */
package app.draft;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.bgm.BgmPagingLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class DraftRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final DraftListFragment owner;

    public DraftRefreshListener(DraftListFragment draftListFragment) {
        this.owner = draftListFragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        DraftListFragment draftListFragment = this.owner;
        draftListFragment.pagingHelper.requestPage();
    }

    // Reloads the draft list from the first page
    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        DraftListFragment draftListFragment = this.owner;
        BgmPagingLoader bgmPagingLoader = draftListFragment.pagingHelper;
        bgmPagingLoader.pageCursor = 1;
        bgmPagingLoader.hasMore = false;
        bgmPagingLoader.pageIndex = 1;
        bgmPagingLoader.z(TtsApis.instance.getDraftList(1, 20), 1280);
    }
}
