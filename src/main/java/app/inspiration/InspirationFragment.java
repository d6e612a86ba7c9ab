/*
 * Paged grid of inspiration templates, driven by PagedSearchPresenter, which calls back into this
 * fragment. The presenter calls showItems to replace the list and appendItems to add a page, each
 * with a has-more flag for the footer. Any cached list stored under INSPIRATION_CACHE is shown at
 * once, and the first appearance still triggers a refresh. Pull-to-refresh and load-more both go
 * through RefreshListener, and tapping a cell opens InspirationEditFragment.
 */
package app.inspiration;

import android.os.Bundle;
import android.view.View;

import app.asr.task.MultiTypeListAdapter;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.lib.tools.gpt.ui.inspiration.InspirationPresenter$ViewProtocol;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import java.util.ArrayList;

public class InspirationFragment extends BaseKeyboardFragment implements InspirationPresenter$ViewProtocol {
    public PagedSearchPresenter presenter;
    public final MultiTypeListAdapter adapter = new MultiTypeListAdapter(3, 0);
    /**
     * Makes the first appearance refresh even when the cache already filled the list.
     */
    public boolean firstLoad = true;
    public final InspirationItemClickDelegate itemClickDelegate = new InspirationItemClickDelegate(this);
    public UIRecyclerView listView;

    @Override
    public final int layoutId() {
        return R.layout.gpt_inspiration_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        UIRecyclerView uIRecyclerView = (UIRecyclerView) view.findViewById(R.id.inspiration_list_view);
        this.listView = uIRecyclerView;
        uIRecyclerView.setVerticalGrid(2);
        this.listView.addGridSpacing(15, 15, true);
        UIRecyclerView uIRecyclerView2 = this.listView;
        MultiTypeListAdapter multiTypeListAdapter = this.adapter;
        uIRecyclerView2.setAdapter(multiTypeListAdapter);
        multiTypeListAdapter.delegate = this.itemClickDelegate;
        // The same listener class serves both header and footer: the header triggers refresh and
        // the footer loads the next page.
        this.listView.setupRefreshHeader(new RefreshListener(this));
        this.listView.setupRefreshFooter(new RefreshListener(this));
        // Created after listView is set up, because its callbacks drive listView and the adapter.
        this.presenter = new PagedSearchPresenter(this);
        // Null when nothing is cached; then the list stays empty until the first response.
        ArrayList arrayFromJson = UserDefaults.getArrayFromJson("INSPIRATION_CACHE", GptInspirationItemBean.class);
        if (arrayFromJson != null) {
            multiTypeListAdapter.setItems(arrayFromJson);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        PagedSearchPresenter pagedSearchPresenter = this.presenter;
        if (pagedSearchPresenter != null) {
            // Calls m() only if a presenter was created in onViewCreated.
            pagedSearchPresenter.m();
        }
    }

    @Override
    public final void appendItems(ArrayList arrayList, boolean z) {
        this.listView.setHasMoreData(z);
        this.adapter.addItems(arrayList);
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public final boolean handleRequestError(int i) {
        // Code 1280 is paired with the refresh header and 1281 with the load-more footer. Any
        // other code returns false.
        if (i == 1280) {
            return this.listView.stopRefreshing();
        }
        if (i != 1281) {
            return false;
        }
        return this.listView.finishLoadingMore();
    }

    @Override
    public final boolean handleResponseCode(int i) {
        // 1281 and 1280 both count as handled. For 1280, the refresh animation starts only when
        // the list is empty, and its result is returned.
        if (i != 1280) {
            return i == 1281;
        }
        if (this.adapter.isEmpty()) {
            return this.listView.startRefreshing();
        }
        return true;
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();
        // After the first load, later appearances refresh only if the list is still empty.
        if (this.firstLoad || this.adapter.isEmpty()) {
            this.firstLoad = false;
            this.presenter.refreshInspirationSearch();
        }
    }

    @Override
    public final void showItems(ArrayList arrayList, boolean z) {
        this.listView.setHasMoreData(z);
        this.adapter.setItems(arrayList);
    }
}
