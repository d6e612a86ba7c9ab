/*
 * Shows the home list of scripts and implements the view protocol for a MultiModePresenter created
 * in onViewCreated. showScripts replaces the adapter's items and showFilteredScripts appends them,
 * and each also tells the list whether more pages exist. The refresh header and footer each get a
 * HomeRefreshLoadListener, which asks the presenter for the first or the next page.
 * handleResponseCode and handleRequestError map request codes 1280 and 1281 to the list's refresh
 * and load-more states. Row buttons reach ScriptAdapterDelegateImpl through the adapter.
 */
package app.zalvalix.script;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.ui.script.ScriptPresenter$ViewProtocol;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import java.util.ArrayList;

import app.account.listener.MultiModePresenter;

@Route(path = "/tools/tp/home")
public class HomeFragment extends BaseKeyboardFragment implements ScriptPresenter$ViewProtocol {
    public static final int DEFAULT_MODE = 0;
    public UIRecyclerView recyclerView;

    /**
     * Created with the fragment, so both exist before any view; the delegate is attached to the
     * adapter in onViewCreated.
     */
    public final ScriptAdapter adapter = new ScriptAdapter();
    public final ScriptAdapterDelegateImpl delegate = new ScriptAdapterDelegateImpl(this);

    /**
     * Null until onViewCreated, hence the null check in onDestroyView. onViewAppeared uses it
     * without a check, so it relies on the view having been created first.
     */
    public MultiModePresenter presenter;

    /**
     * The list loads only for a logged-in user with an empty adapter. Coming back to a filled list
     * refreshes it, so the add and edit pages' changes show.
     */
    @Override
    public void onViewAppeared() {
        super.onViewAppeared();

        if (QXAccountCenter.isLogin()) {
            if (adapter.isEmpty()) {
                presenter.reloadFirstPage();
            } else {
                // The refresh header's listener reloads the first page.
                recyclerView.startRefreshing();
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.zalvalix_home_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new MultiModePresenter(this);

        recyclerView = view.findViewById(R.id.script_recycler_view);
        recyclerView.setVerticalLinear();
        // The header and footer each get their own HomeRefreshLoadListener, and both point back to
        // this fragment and its presenter.
        recyclerView.setupRefreshHeader(new HomeRefreshLoadListener(this));
        recyclerView.setupRefreshFooter(new HomeRefreshLoadListener(this));
        recyclerView.setAdapter(this.adapter);
        this.adapter.delegate = this.delegate;

        view.findViewById(R.id.home_add_script_btn).setOnClickListener(
                new HomeClickListener(this, 0)
        );

        view.findViewById(R.id.home_import_script_btn).setOnClickListener(
                new HomeClickListener(this, 1)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.m();
        }
    }

    @Override
    public void showScripts(ArrayList scripts, boolean hasMore) {
        this.recyclerView.setHasMoreData(hasMore);
        this.adapter.setItems(scripts);
    }

    @Override
    public void showFilteredScripts(ArrayList scripts, boolean hasMore) {
        this.recyclerView.setHasMoreData(hasMore);
        this.adapter.addItems(scripts);
    }

    @Override
    public boolean handleResponseCode(int responseCode) {
        // Code 1281 is the tag that HomeRefreshLoadListener attaches to its load-more request, and
        // 1280 goes with the refresh state. Any other code returns false and leaves the list
        // untouched.
        if (responseCode == 1280) {
            return this.recyclerView.startRefreshing();
        }
        if (responseCode == 1281) {
            return this.recyclerView.startLoadingMore();
        }
        return false;
    }

    @Override
    public boolean handleRequestError(int errorCode) {
        // Uses the same codes as handleResponseCode, but here it ends the matching refresh or
        // load-more state, so a failed request does not leave the indicator running.
        if (errorCode == 1280) {
            return this.recyclerView.stopRefreshing();
        }
        if (errorCode == 1281) {
            return this.recyclerView.finishLoadingMore();
        }
        return false;
    }

    @Override
    public void onRequestFailed() {

    }
}
