/*
 * Connects the list's pull-to-refresh header and load-more footer to the fragment's presenter. A
 * refresh restarts from page 1, and a load-more sends the presenter's current page request with
 * code 1281.
 */
package app.asr.task;

import com.fenlador.lib.tools.asr.api.AsrApis;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class AsrTaskListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final AsrTaskListFragment fragment;

    public AsrTaskListRefreshListener(AsrTaskListFragment asrTaskListFragment) {
        this.fragment = asrTaskListFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The presenter is read at event time, so the fragment must have run onViewCreated first.
        AsrTaskListPresenter asrTaskListPresenter = this.fragment.presenter;
        // Sends code 1281 with pageReq as it stands; the presenter moves the page on after each reply.
        asrTaskListPresenter.z(AsrApis.API.getTaskList(asrTaskListPresenter.pageReq), 1281);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // loadFirstPage clears hasMore and resets the page to 1 before sending.
        this.fragment.presenter.loadFirstPage();
    }
}
