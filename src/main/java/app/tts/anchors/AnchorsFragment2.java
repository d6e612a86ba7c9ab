/*
 * Shows a paged, filterable list of anchors. onViewCreated builds the PagedSearchPresenter, the
 * sort tabs, the filter button and the recycler with refresh and load-more hooks, and
 * onViewAppearedLazy loads when the adapter is empty. doRefresh is the single reload path: it
 * resets the presenter to page 1 and copies the filter model into the request. The presenter calls
 * back through the view-protocol methods with codes 1280 and 1281 to drive the recycler's
 * indicators and to replace or append items. pageLoader must exist before any tab, filter or
 * refresh callback runs.
 */
package app.tts.anchors;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorSearchPresenter$ViewProtocol;
import com.fenlador.lib.tts.viewdata.TtsAnchorFilterModel;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSearchReq;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UITextView;
import app.inspiration.PagedSearchPresenter;
import app.account.listener.ActionClickListener;

import java.util.ArrayList;

public class AnchorsFragment2 extends BaseKeyboardFragment
        implements TtsAnchorSearchPresenter$ViewProtocol {

    public final AnchorListAdapter adapter = new AnchorListAdapter(1);
    public final TtsAnchorFilterModel filterModel = new TtsAnchorFilterModel();
    /**
     * Indexed by tab position, so tab i sorts by sortIds[i]. The length must be at least the
     * number of tags, or building the tabs goes out of range.
     */
    public final int[] sortIds = {
            1, // 热门
            9, // 收藏
            11, // 创建
    };
    public final AnchorPickDelegate itemClickListener = new AnchorPickDelegate(this);

    public TabLayout tabLayout;
    public UITextView filterButton;
    public UIRecyclerView recyclerView;

    /**
     * Set in onViewCreated; doRefresh dereferences it without a null check.
     */
    public PagedSearchPresenter pageLoader;
    // Created on the first tap of the filter button, see ActionClickListener case 20.
    public AnchorFilterDialog filterDialog;

    @Override
    public final int layoutId() {
        return R.layout.tts_anchors_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 网络请求
        this.pageLoader = new PagedSearchPresenter(this);
        // 分类Tab
        String[] tags = {"热门推荐", "我的收藏", "自定义主播"};
        this.tabLayout = view.findViewById(R.id.tts_anchors_tab_layout);
        // A "sort" argument overrides the model's default before the tabs are built, so the
        // matching tab starts selected.
        if (getArguments() != null) {
            filterModel.setSort(getArguments().getInt("sort", filterModel.getSort()));
        }
        for (String v : tags) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(v);
            // getTabCount() before each add is the index of the tab being added. For example, an
            // initial sort of 9 selects the second tab.
            tabLayout.addTab(tab, sortIds[tabLayout.getTabCount()] == filterModel.getSort());
        }
        // Added after the tabs exist, so selecting the initial tab does not call doRefresh.
        tabLayout.addOnTabSelectedListener(new AnchorTabListener(this));
        this.filterButton = view.findViewById(R.id.tts_anchors_filter_btn);
        // 搜索结果
        this.recyclerView = view.findViewById(R.id.tts_anchors_recycler_view);
        recyclerView.setVerticalLinear(); // 列表布局
        recyclerView.setVerticalSpacingDp(12, false);
        // Each listener instance handles both refresh and load-more callbacks, whichever the
        // recycler delivers.
        recyclerView.setupRefreshHeader(new AnchorRefreshListener(this));
        recyclerView.setupRefreshFooter(new AnchorRefreshListener(this));
        recyclerView.setAdapter(adapter);
        // Row taps reach itemClickListener through the adapter's delegate.
        adapter.delegate = itemClickListener;
        this.filterButton.setOnClickListener(new ActionClickListener(this, 20));
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();
        // 默认请求
        if (adapter.isEmpty()) {
            doRefresh();
        }
    }

    public final void doRefresh() {
        PagedSearchPresenter p = pageLoader;
        // The request object is reused, so every filter field is overwritten on each call, and
        // both paging and the request's page go back to 1.
        p.page = 1;
        p.hasMore = false;
        TtsAnchorSearchReq req = (TtsAnchorSearchReq) p.request;
        req.page = 1;
        TtsAnchorFilterModel m = this.filterModel;
        req.sort = m.getSort();
        req.sex = m.getSex();
        req.sceneId = m.getScene();
        req.aiLevel = m.getLevel();
        req.languageId = m.getLanguage();
        // 1280 is the refresh code that handleResponseCode and handleRequestError match.
        p.z(((TtsApis) p.api).searchAnchors(req), 1280);
    }

    @Override
    public final void onRequestFailed() {
    }

    // request codes: 1280 refreshes the list, 1281 loads the next page
    @Override
    public final boolean handleResponseCode(int code) {
        if (code == 1280) {
            return recyclerView.startRefreshing();
        } else if (code == 1281) {
            return recyclerView.startLoadingMore();
        }
        return false;
    }

    @Override
    public final boolean handleRequestError(int code) {
        if (code == 1280) {
            return recyclerView.stopRefreshing();
        } else if (code == 1281) {
            return recyclerView.finishLoadingMore();
        }
        return false;
    }

    @Override
    public final void showSearchResults(ArrayList results, boolean hasMore) {
        // setItems replaces the whole list after the more-data flag is updated.
        recyclerView.setHasMoreData(hasMore);
        adapter.setItems(results);
    }

    @Override
    public final void showMoreSearchResults(ArrayList results, boolean hasMore) {
        recyclerView.setHasMoreData(hasMore);
        AnchorListAdapter ad = adapter;
        // start is the old size, so with 20 items and 10 results, positions 20 to 29 are notified
        // as inserted.
        int start = ad.items.size();
        int count = results.size();
        ad.items.addAll(results);
        ad.notifyItemRangeInserted(start, count);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        PagedSearchPresenter presenter = this.pageLoader;
        // pageLoader stays null if the view is destroyed before onViewCreated set it.
        if (presenter != null) {
            presenter.m();
        }
    }

}
