/*
 * Connects the task list's pull-to-refresh and load-more gestures to the fragment's paging loader.
 * Refresh resets the loader to page 1 with hasMore off and requests the first 20 tasks under
 * request code 1280. That is the code the fragment uses to end a refresh or show its loading view.
 * Load-more asks the loader for its next page.
 */
package tts.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.bgm.BgmPagingLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


public final class TaskRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final TtsTaskFragment fragment;

    public TaskRefreshListener(TtsTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.bgmPresenter.requestPage();
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        BgmPagingLoader presenter = fragment.bgmPresenter;
        // These resets repeat the first-load code in TtsTaskFragment.onViewAppeared; the two need
        // to stay in step.
        presenter.pageCursor = 1;
        presenter.hasMore = false;
        presenter.pageIndex = 1;
        presenter.z(TtsApis.instance.getTaskList(1, 20), 1280);
    }
}
