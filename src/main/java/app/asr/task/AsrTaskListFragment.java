/*
 * Shows a paged task list in a refreshable recycler view, with AsrTaskListPresenter holding the
 * paging state. The presenter is created in onViewCreated, and both the refresh header and the
 * load-more footer send their events to it through AsrTaskListRefreshListener. Request code 1280
 * means the first page and 1281 the next page. handleResponseCode starts the matching indicator
 * and handleRequestError stops it. showTaskList replaces the items and showMoreTasks appends them,
 * and both pass the hasMore flag on to the recycler view.
 */
package app.asr.task;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.asr.ui.task.AsrTaskItemClickHandler;
import com.fenlador.lib.tools.asr.ui.task.AsrTaskPresenter$ViewProtocol;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import java.util.ArrayList;

public class AsrTaskListFragment extends BaseKeyboardFragment implements AsrTaskPresenter$ViewProtocol {
    public static final int DEFAULT_PAGE = 0;
    public UIRecyclerView recyclerView;
    public AsrTaskListPresenter presenter;
    /**
     * Created with the fragment rather than the view, so its items survive a view rebuild and
     * onViewAppeared can tell whether a load is needed.
     */
    public final MultiTypeListAdapter adapter = new MultiTypeListAdapter(0, 0);
    public final AsrTaskItemClickHandler viewProtocol = new AsrTaskItemClickHandler(this);

    @Override
    public final void showTaskList(ArrayList arrayList, boolean z) {
        // Setting hasMoreData tells the footer whether a further load-more may be offered.
        this.recyclerView.setHasMoreData(z);
        this.adapter.setItems(arrayList);
    }

    @Override
    public final void showMoreTasks(ArrayList arrayList, boolean z) {
        this.recyclerView.setHasMoreData(z);
        this.adapter.addItems(arrayList);
    }

    // 1280: first page, 1281: next page
    @Override
    public final boolean handleRequestError(int i) {
        // Any code other than 1280 or 1281 is not handled and returns false.
        if (i == 1280) {
            return this.recyclerView.stopRefreshing();
        }
        if (i == 1281) {
            return this.recyclerView.finishLoadingMore();
        }
        return false;
    }

    @Override
    public final boolean handleResponseCode(int i) {
        if (i == 1280) {
            return this.recyclerView.startRefreshing();
        }
        if (i == 1281) {
            return this.recyclerView.startLoadingMore();
        }
        return false;
    }

    @Override
    public final int layoutId() {
        return R.layout.tools_asr_tasks_fragment;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AsrTaskListPresenter asrTaskListPresenter = this.presenter;
        // The presenter is assigned only in onViewCreated, so it can still be null here.
        if (asrTaskListPresenter != null) {
            asrTaskListPresenter.m();
        }
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Reloads only when nothing is shown, so coming back to a filled list keeps it. A first
        // page that came back empty is requested again on each appearance.
        if (this.adapter.isEmpty()) {
            this.presenter.loadFirstPage();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The refresh listeners read fragment.presenter when they fire, so it must be assigned
        // before they are installed.
        this.presenter = new AsrTaskListPresenter(this);
        UIRecyclerView uIRecyclerView = (UIRecyclerView) view.findViewById(R.id.asr_task_recycler_view);
        this.recyclerView = uIRecyclerView;
        uIRecyclerView.setVerticalLinear();
        this.recyclerView.setVerticalSpacingDp(12, true);
        // Header and footer get separate instances of one listener type, which handles both
        // refresh and load-more.
        this.recyclerView.setupRefreshHeader(new AsrTaskListRefreshListener(this));
        this.recyclerView.setupRefreshFooter(new AsrTaskListRefreshListener(this));
        this.recyclerView.setAdapter(this.adapter);
        // Item clicks are routed to the item click handler built from this fragment.
        this.adapter.delegate = this.viewProtocol;
    }
}
