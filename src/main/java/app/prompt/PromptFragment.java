/*
 * Shows a paged list of prompts in a pull-to-refresh recycler view and serves as the view of a
 * PagedSearchPresenter. onViewCreated sets up the list, its refresh header and load-more footer,
 * and then creates the presenter. The presenter calls showPrompts to replace the items and
 * appendPrompts to add a page, and each call also sets whether more data remains. The two code
 * hooks map presenter codes onto starting or stopping the header and footer indicators.
 */
package app.prompt;

import android.os.Bundle;
import android.view.View;

import app.asr.task.MultiTypeListAdapter;
import app.inspiration.PagedSearchPresenter;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.ui.prompt.PromptPresenter$PromptView;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import java.util.ArrayList;

public class PromptFragment extends BaseKeyboardFragment implements PromptPresenter$PromptView {
    public UIRecyclerView recyclerView;
    public PagedSearchPresenter presenter;
    public final MultiTypeListAdapter adapter = new MultiTypeListAdapter(5, 0);

    @Override
    public final int layoutId() {
        return R.layout.gpt_prompt_fragment;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle state) {
        super.onViewCreated(rootView, state);
        recyclerView = rootView.findViewById(R.id.gpt_prompt_recycler_view);
        recyclerView.setVerticalLinear();
        recyclerView.setVerticalSpacingDp(20, true);
        recyclerView.setAdapter(adapter);
        recyclerView.setupRefreshHeader(new PromptRefreshListener(this));
        recyclerView.setupRefreshFooter(new PromptRefreshListener(this));
        presenter = new PagedSearchPresenter(this);
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Fetches only while nothing is loaded, so returning to a page that already has items
        // keeps them instead of reloading.
        if(adapter.isEmpty()) {
            presenter.refreshPromptSearch();
        }
    }

    @Override
    public final void appendPrompts(ArrayList prompts, boolean hasMore) {
        recyclerView.setHasMoreData(hasMore);
        adapter.addItems(prompts);
    }

    @Override
    public final void showPrompts(ArrayList prompts, boolean hasMore) {
        recyclerView.setHasMoreData(hasMore);
        adapter.setItems(prompts);
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public final boolean handleRequestError(int requestCode) {
        // Code 1280 stops the refresh header and 1281 finishes the load-more footer, returning
        // what those calls return; any other code returns false.
        return requestCode == 1280 ? recyclerView.stopRefreshing() : requestCode == 1281 && recyclerView.finishLoadingMore();
    }

    @Override
    public final boolean handleResponseCode(int statusCode) {
        // Uses the same two codes to start the indicators instead: 1280 starts refreshing, 1281
        // starts loading more, and anything else gives false.
        return statusCode == 1280 ? recyclerView.startRefreshing() : statusCode == 1281 && recyclerView.startLoadingMore();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // presenter is assigned only in onViewCreated, so it is still null if the view goes away
        // before that runs.
        if(presenter != null) {
            presenter.m();
        }
    }
}
