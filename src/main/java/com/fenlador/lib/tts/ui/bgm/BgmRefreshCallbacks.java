/*
 * Acts as pull-to-refresh and load-more listener when its owner is a BgmSelectFragment, and as the
 * audio-player provider when its owner is a BgmAdapter. Each method casts owner to the type it
 * needs, so an instance must only be used for the role that matches its owner.
 */
package com.fenlador.lib.tts.ui.bgm;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.fenlador.lib.tts.api.TtsApis;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.media.AudioPlayer;

public final class BgmRefreshCallbacks implements OnRefreshListener, OnLoadMoreListener, TtsBgmAdapter$AudioPlayerProvider {
    public final Object owner;

    public BgmRefreshCallbacks(Object owner) {
        this.owner = owner;
    }

    // 下拉刷新
    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        var fragment = (BgmSelectFragment) owner;
        var pageLoader = fragment.pageLoader;
        // Mirrors the fragment's first load: resets to page 1, clears hasMore and requests under
        // tag 1280 with the same page size of 20 that requestPage uses.
        pageLoader.pageIndex = 1;
        pageLoader.hasMore = false;
        pageLoader.z(TtsApis.instance.getBgmList(pageLoader.pageIndex, 20), 1280);
    }

    // 加载更多
    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((BgmSelectFragment) owner).pageLoader.requestPage();
    }

    @Override
    public final AudioPlayer getAudioPlayer() {
        var adapter = (BgmAdapter) owner;
        // The player is created on first request and kept on the adapter, so all cells share one
        // instance.
        if (adapter.audioPlayer == null) {
            adapter.audioPlayer = new AudioPlayer();
        }

        return adapter.audioPlayer;
    }
}
