/*
 * Screen for choosing a background track. On its first lazy appearance with an empty adapter it
 * requests page 1 under tag 1280 through a mode-0 BgmPagingLoader. Pull-to-refresh repeats that
 * request, and load-more calls requestPage under tag 1281. Responses come back through showBgmList
 * and showMoreBgm, which replace or append adapter items and pass hasMore to the refresh layout.
 * The navigation-bar button returns the selected track as a fragment result, and playback is
 * stopped whenever the view disappears.
 */
package com.fenlador.lib.tts.ui.bgm;

import android.os.Bundle;
import android.view.View;

import app.logging.CommonUtils;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.recyclerview.UIRefreshLayout;

import java.util.ArrayList;

public class BgmSelectFragment extends BaseKeyboardFragment implements TtsBgmPresenter$ViewProtocol {
    /**
     * Mode 0 selects the background-music branch of BgmPagingLoader.
     */
    public static final int DEFAULT_MODE = 0;

    public final BgmAdapter adapter;
    public BgmPagingLoader pageLoader;
    public UIRefreshLayout refreshLayout;

    public BgmSelectFragment() {
        super();
        // The adapter is created with the fragment rather than with its view, so its items survive
        // view recreation; onViewAppearedLazy reloads only when it is empty.
        adapter = new BgmAdapter();
    }

    @Override
    public final int layoutId() {
        return R.layout.tts_bgm_select_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new loader is built for each view, starting again with pageIndex and pageCursor at 1.
        pageLoader = new BgmPagingLoader(this, DEFAULT_MODE);

        // ---初始化刷新视图组件
        refreshLayout = view.findViewById(R.id.tts_bgm_refresh_layout);
        // Header and footer each get their own callbacks object with this fragment as owner, which
        // those callbacks cast to BgmSelectFragment.
        refreshLayout.setupRefreshHeader(new BgmRefreshCallbacks(this));
        refreshLayout.setupRefreshFooter(new BgmRefreshCallbacks(this));

        //---初始化RecyclerView
        var recyclerView = (UIRecyclerView) view.findViewById(R.id.tts_bgm_recycler_view);
        recyclerView.setVerticalLinear();
        recyclerView.setVerticalSpacing(CommonUtils.getSpacing12dp(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onViewAppearedLazy() {
        // 如果数据源没有数据
        if (adapter.isEmpty()) {
            // Page 1 is requested under tag 1280, and the response then advances pageIndex to 2
            // for the first load-more.
            pageLoader.pageIndex = 1;
            pageLoader.hasMore = false;
            pageLoader.z(TtsApis.instance.getBgmList(pageLoader.pageIndex, 20), 1280);
        }
    }

    @Override
    public void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);

        // Kind 1 routes the tap to the confirm branch of BgmClickListener, which returns the
        // selection.
        navigationBar.setOnMoreListener(new BgmClickListener(this, 1));
    }

    @Override
    public void onViewDisappeared() {
        super.onViewDisappeared();

        // 停止播放
        if (adapter.audioPlayer != null) {
            // The player exists only after some cell has played, hence the null check.
            adapter.audioPlayer.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // pageLoader is null if onViewCreated never ran.
        if (pageLoader != null) {
            pageLoader.m();
        }
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public boolean handleRequestError(int flags) {
        // A failed 1280 is handled only when refreshLayout.isRefreshing() is true. A failed 1281 always calls
        // j() and counts as handled.
        if (flags == 1280) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
                return true;
            }

            return false;
        }

        if (flags == 1281) {
            refreshLayout.finishLoadMore();
            return true;
        }

        return false;
    }

    @Override
    public boolean handleResponseCode(int flags) {
        // Mirrors handleRequestError: 1280 depends on refreshLayout.isRefreshing(), 1281 is always accepted.
        if (flags == 1280) {
            return refreshLayout.isRefreshing();
        }

        return flags == 1281;
    }

    // 视图协议接口
    @Override
    public final void showBgmList(ArrayList list, boolean hasMore) {
        // Tag 1280 responses end here, and setItems replaces the current list.
        refreshLayout.setHasMoreData(hasMore);
        adapter.setItems(list);
    }

    @Override
    public final void showMoreBgm(ArrayList list, boolean hasMore) {
        // Tag 1281 responses end here, and addItems appends the new page.
        refreshLayout.setHasMoreData(hasMore);
        adapter.addItems(list);
    }
}
