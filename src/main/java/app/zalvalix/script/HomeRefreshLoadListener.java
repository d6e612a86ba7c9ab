/*
 * Bridges the list's pull-to-refresh and load-more gestures to HomeFragment's presenter. It reads
 * the presenter from the fragment on each call, so it always uses the one created in
 * onViewCreated.
 */
package app.zalvalix.script;

import com.fenlador.lib.common.model.YYPageable;
import com.fenlador.lib.tools.zalvalix.api.ZalvalixApis;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.account.listener.MultiModePresenter;

public final class HomeRefreshLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final HomeFragment fragment;

    public HomeRefreshLoadListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // requests the next page of scripts
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        MultiModePresenter mPresenter = fragment.presenter;
        YYPageable model = (YYPageable) mPresenter.model;
        // The next page number comes from the presenter's model read as a YYPageable, the page
        // size is 9, and 1281 tags the request as load-more for HomeFragment's handlers.
        mPresenter.z(ZalvalixApis.api.listScripts(model.getNextPage(), 9), 1281);
    }

    // reloads the list from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.presenter.reloadFirstPage();
    }
}
