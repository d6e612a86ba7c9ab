/*
 * Shows the user's drafts as a paged, pull-to-refresh list. A BgmPagingLoader issues the
 * draft-list requests under code 1280 and reports back through the view protocol: showDrafts
 * replaces the items and appendDrafts adds a page, each also updating whether more can load. The
 * request hooks switch between the loading view, the empty view and the refresh header for code
 * 1280. Taps on cells go to the TtsDraftAdapterDelegate that is set as the adapter's delegate.
 */
package app.draft;

import android.os.Bundle;
import android.view.View;

import app.asr.task.MultiTypeListAdapter;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.bgm.BgmPagingLoader;
import com.fenlador.lib.tts.ui.draft.TtsDraftAdapterDelegate;
import com.fenlador.lib.tts.ui.draft.TtsDraftPresenter$ViewProtocol;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.recyclerview.UIRefreshLayout;

import java.util.ArrayList;

public class DraftListFragment extends BaseKeyboardFragment implements TtsDraftPresenter$ViewProtocol {
    public static final int DEFAULT_FLAG = 0;
    public UIRecyclerView recyclerView;
    public UIRefreshLayout refreshLayout;
    public final MultiTypeListAdapter listAdapter = new MultiTypeListAdapter(11, 0);
    public BgmPagingLoader pagingHelper;
    public final TtsDraftAdapterDelegate draftHandler = new TtsDraftAdapterDelegate(this);

    @Override
    public final boolean handleRequestError(int i8) {
        if (i8 == 1280) {
            if (this.refreshLayout.isRefreshing()) {
                this.refreshLayout.finishRefresh();
            } else {
                this.recyclerView.showEmptyView();
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleResponseCode(int i8) {
        if (i8 == 1280) {
            if (this.refreshLayout.isRefreshing()) {
                return true;
            }
            this.recyclerView.showLoadingView();
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public final int layoutId() {
        return R.layout.tts_draft_fragment;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Null if the view was never created, since the loader is made in onViewCreated.
        BgmPagingLoader presenter = this.pagingHelper;
        if (presenter != null) {
            presenter.m();
        }
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();
        // Loads only when the list is empty, so coming back to a filled list does not fetch again.
        if (this.listAdapter.isEmpty()) {
            BgmPagingLoader pagingHelper = this.pagingHelper;
            // This is the same reset the pull-to-refresh listener performs: back to page 1, then
            // request page 1 with 20 items under code 1280.
            pagingHelper.pageCursor = 1;
            pagingHelper.hasMore = false;
            pagingHelper.pageIndex = 1;
            pagingHelper.z(TtsApis.instance.getDraftList(1, 20), 1280);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Created here because onViewAppearedLazy uses it without a null check and must run after
        // this.
        this.pagingHelper = new BgmPagingLoader(this, 1);
        this.refreshLayout = view.findViewById(R.id.draft_refresh_layout);
        this.refreshLayout.setEnableRefresh(true);
        // Header and footer each get their own listener instance, both bound to this fragment.
        this.refreshLayout.setupRefreshHeader(new DraftRefreshListener(this));
        this.refreshLayout.setupRefreshFooter(new DraftRefreshListener(this));
        this.recyclerView = view.findViewById(R.id.draft_recycler_view);
        this.recyclerView.setVerticalLinear();
        this.recyclerView.setVerticalSpacingDp(12, true);
        this.recyclerView.setAdapter(this.listAdapter);
        this.listAdapter.delegate = this.draftHandler;
    }

    @Override
    public final void showDrafts(ArrayList arrayList, boolean z7) {
        // The more-data state is set before the items change, so the footer matches the new list.
        this.refreshLayout.setHasMoreData(z7);
        this.listAdapter.setItems(arrayList);
    }

    @Override
    public final void appendDrafts(ArrayList arrayList, boolean z7) {
        this.refreshLayout.setHasMoreData(z7);
        this.listAdapter.addItems(arrayList);
    }
}
