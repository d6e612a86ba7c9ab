/*
 * Shows voice samples grouped by scene: scenes are fetched when the view appears with no tabs,
 * become tabs, and the selected tab's samples load page by page into SampleAdapter. sceneId and
 * page are the shared state; SamplePageHandler reads sceneId to drop stale replies and advances
 * page after each success. Playback is stopped whenever the tab changes or the view disappears.
 */
package tts.anchor.sample;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSceneBean;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSceneList;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.callback.MultiCallbackHandler;

/**
 * Voice samples by scene: one tab per scene, and the selected scene's samples in a paged list.
 */
public class SampleItemFragment extends BaseKeyboardFragment implements Observer<TtsAnchorSceneList>, TabLayout.OnTabSelectedListener, OnRefreshListener, OnLoadMoreListener {

    public final SampleViewModel viewModel = new SampleViewModel();
    public final SampleAdapter adapter = new SampleAdapter(this);

    public TabLayout tabLayout;
    public UIRecyclerView recyclerView;

    // Scene of the selected tab; null until the scenes arrive.
    public Long sceneId;
    // Next page to request.
    public int page = 1;

    @Override
    public int layoutId() {
        return R.layout.tts_anchor_sample_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = view.findViewById(R.id.sample_tab_layout);
        tabLayout.addOnTabSelectedListener(this);

        recyclerView = view.findViewById(R.id.sample_recycler_view);
        recyclerView.setVerticalLinear();
        recyclerView.setVerticalSpacingDp(12, false);
        recyclerView.setupRefreshHeader(this);
        recyclerView.setupRefreshFooter(this);
        recyclerView.setAdapter(adapter);

        // Observed with the view's lifecycle, so the observer goes away with the view.
        viewModel.sceneList.observe(getViewLifecycleOwner(), this);
    }

    @Override
    public void onViewAppeared() {
        super.onViewAppeared();
        // Scenes are requested only while there are no tabs, so returning to the screen does not
        // fetch them again.
        if (tabLayout.getTabCount() == 0) {
            MultiCallbackHandler.enqueue(TtsApis.instance.getAnchorSampleScenes(), false, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(viewModel, 22));
        }
    }

    @Override
    public void onViewDisappeared() {
        super.onViewDisappeared();
        adapter.stopPlaying();
    }

    // Scenes arrived: one tab each; selecting the first loads its samples.
    @Override
    public void onChanged(TtsAnchorSceneList scenes) {
        // Old tabs are removed first so a second delivery does not duplicate them; null leaves no
        // tabs.
        tabLayout.removeAllTabs();
        if (scenes == null) {
            return;
        }
        for (TtsAnchorSceneBean scene : scenes) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(scene.name);
            tab.setTag(scene.id);
            // Tabs are added unselected, then the first is selected explicitly so onTabSelected
            // runs for it and loads page 1.
            tabLayout.addTab(tab, false);
        }
        TabLayout.Tab first = tabLayout.getTabAt(0);
        if (first != null) {
            first.select();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        sceneId = (Long) tab.getTag();
        adapter.stopPlaying();
        // The old scene's rows are cleared before the new scene's first page arrives.
        adapter.setItems(null);
        loadPage(1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page holds the next page, set to the last loaded page plus one by SamplePageHandler.
        loadPage(page);
    }

    public final void loadPage(int pageIndex) {
        // With no scene no request is made, so the refresh and load-more indicators are stopped
        // here.
        if (sceneId == null) {
            recyclerView.stopRefreshing();
            recyclerView.finishLoadingMore();
            return;
        }
        SamplePageHandler handler = new SamplePageHandler(this, sceneId, pageIndex);
        // Pages hold 20 samples; the same handler takes the result and the progress end.
        MultiCallbackHandler.enqueueWithProgress(TtsApis.instance.searchAnchorSamples(sceneId, pageIndex, 20), false, handler, handler);
    }
}
