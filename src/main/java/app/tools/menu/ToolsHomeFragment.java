/*
 * Shows the tools menu as a vertical list and refreshes it when needed. onViewCreated connects the
 * list to menuAdapter, makes menuClickListener the adapter's delegate and observes the view
 * model's menu LiveData. onViewAppeared reads that same LiveData. It asks ToolsApi for menus when
 * the LiveData holds none or MenuCache says the cached ones have expired, and hands the response
 * to a handler bound to the view model.
 */
package app.tools.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.asr.task.MultiTypeListAdapter;
import app.callback.ApiClient;
import app.callback.MultiCallbackHandler;
import app.callback2.ActionDispatcher;

import cache.MenuCache;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.home.ToolsApi;
import com.fenlador.lib.tools.home.data.ToolsMenuData;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import java.util.ArrayList;

public class ToolsHomeFragment extends BaseKeyboardFragment {
    @Override
    public final int layoutId() {
        return R.layout.tools_home_fragment;
    }
    public final MultiTypeListAdapter menuAdapter = new MultiTypeListAdapter(8);
    public final ToolsMenuViewModel viewModel = new ToolsMenuViewModel();
    public final ToolsMenuClickListener menuClickListener = new ToolsMenuClickListener(this);

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        ToolsMenuViewModel viewModel = this.viewModel;
        // getMenus may already hold menus restored from the saved cache, which is what makes the
        // expiry check below reachable on a first visit.
        Object content = viewModel.getMenus().getValue();
        // Content not set yet is read as null, which counts as empty and forces a fetch.
        ArrayList<ToolsMenuData> menus = (ArrayList<ToolsMenuData>) content;
        boolean isMenuContentEmpty = (menus == null || menus.isEmpty());
        if (!isMenuContentEmpty) {
            // 缓存有数据，验证过期
            MenuCache menuCache = viewModel.menuCache;
            // Cached menus stay fresh while now minus lastUpdateTime is at most maxAge milliseconds.
            // For example, lastUpdateTime 1000 and maxAge 600 stay fresh through 1600.
            boolean isExpired = System.currentTimeMillis() - menuCache.lastUpdateTime > menuCache.maxAge;
            if (!isExpired) {
                return;
            }
        }
        // 缓存无数据或已过期，直接请求
        MultiCallbackHandler.enqueueWithDefaultFailure(((ToolsApi) ApiClient.createService(ToolsApi.class)).fetchMenus(), new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(viewModel, 11));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UIRecyclerView recyclerView = view.findViewById(R.id.home_recycler_view);
        recyclerView.setVerticalLinear();
        // Rows are stacked top to bottom with 12 dp of vertical spacing.
        recyclerView.setVerticalSpacingDp(12, true);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.delegate = menuClickListener;

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so each onViewCreated registers a new one without stacking. A value already
        // held, such as the cached menus, reaches the observer once the view starts.
        viewModel.getMenus().observe(getViewLifecycleOwner(), new ActionDispatcher(menuAdapter, 16));
    }

}
