/*
 * Builds a home screen from a looping banner, a four-column menu grid and a pull-to-refresh list
 * driven by a paged search presenter. onViewCreated connects each view to its adapter and
 * handlers. onViewAppeared starts loading: the first time it loads unconditionally, and later only
 * for sections that are still empty. The presenter reports back through the view-protocol methods.
 * One replaces the list and caches it as JSON in UserDefaults, another appends a page, and codes
 * 1280 and 1281 select the refresh header or the load-more footer.
 */
package home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.asr.task.MultiTypeListAdapter;
import app.inspiration.PagedSearchPresenter;

import com.fenlador.lib.account.ui.widget.MultiCallbackHandler;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorSearchPresenter$ViewProtocol;
import com.fenlador.lib.tts.viewmodel.BannerList;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class TtsHomeFragment extends BaseKeyboardFragment implements TtsAnchorSearchPresenter$ViewProtocol {

    public final AnchorAdapter anchorAdapter = new AnchorAdapter();
    public final HomeBannerAdapter bannerAdapter = new HomeBannerAdapter();
    public final BannerViewModel viewModel = new BannerViewModel();
    public final MultiTypeListAdapter menuAdapter = new MultiTypeListAdapter(14);

    public PagedSearchPresenter anchorPresenter;
    public UIRecyclerView recyclerView;

    /**
     * Stays true until the first onViewAppeared, which loads both banner and list without
     * checking; after that, reloads depend on emptiness.
     */
    public boolean firstLoad = true;

    public final MenuClickDelegate refreshListener = new MenuClickDelegate(this);

    public final AnchorClickDelegate refreshCallback = new AnchorClickDelegate(this);

    @Override
    public final int layoutId() {
        return R.layout.tts_home_fragment_v3;
    }

    @Override
    public final void onViewCreated(View root, Bundle bundle) {
        super.onViewCreated(root, bundle);
        // Created here with this fragment as its view protocol; onViewAppeared calls
        // refreshAnchorSearch on it, so it must already be set.
        anchorPresenter = new PagedSearchPresenter(this);
        // Banner
        Banner banner = root.findViewById(R.id.tts_home_banner);
        banner.setLoopTime(4000L);
        // Height follows the screen width at a 3.2 ratio, e.g. a 1080 px wide screen gives
        // Math.round(337.5) = 338 px.
        int bannerHeight = Math.round(getResources().getDisplayMetrics().widthPixels / 3.2f);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = bannerHeight;
        banner.setLayoutParams(params);
        banner.setAdapter(bannerAdapter);
        // Each of the four roles gets its own new HomeBannerHandler instance.
        viewModel.getBanner().observe(getViewLifecycleOwner(), new HomeBannerHandler(this));
        bannerAdapter.setOnBannerListener(new HomeBannerHandler(this));

        // menu
        UIRecyclerView menuView = root.findViewById(R.id.tts_home_menu_rv);
        menuView.setVerticalGrid(4);
        menuView.setAdapter(menuAdapter);
        menuAdapter.delegate = refreshListener;

        // anchor search result list
        recyclerView = root.findViewById(R.id.tts_home_recycler_view);
        recyclerView.setVerticalLinear();
        recyclerView.setVerticalSpacingDp(12, false);
        recyclerView.setupRefreshHeader(new HomeBannerHandler(this));
        recyclerView.setupRefreshFooter(new HomeBannerHandler(this));
        recyclerView.setAdapter(anchorAdapter);
        anchorAdapter.delegate = refreshCallback;
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        if (firstLoad) {
            anchorPresenter.refreshAnchorSearch();
            // The result is routed into viewModel, whose banner value is the one observed in
            // onViewCreated.
            app.callback.MultiCallbackHandler.enqueue(TtsApis.instance.getBanners(), false, new MultiCallbackHandler(viewModel, 18));
            // Cleared only after both requests are issued, so every later appearance takes the
            // else branch.
            firstLoad = false;
        } else {
            // an unset value counts as no banners
            BannerList banners = viewModel.getBanner().getValue();
            if (banners == null || banners.isEmpty()) {
                app.callback.MultiCallbackHandler.enqueue(TtsApis.instance.getBanners(), false, new MultiCallbackHandler(viewModel, 18));
            }
            if (anchorAdapter.isEmpty()) {
                anchorPresenter.refreshAnchorSearch();
            }
        }
    }

    @Override
    public final boolean handleRequestError(int requestType) {
        // Code 1280 ends the pull-to-refresh header and 1281 ends the load-more footer; any other
        // code returns false.
        if (requestType == 1280) {
            return recyclerView.stopRefreshing();
        } else if (requestType == 1281) {
            return recyclerView.finishLoadingMore();
        }
        return false;
    }

    @Override
    public final boolean handleResponseCode(int code) {
        // The loading view appears only when the list is empty, so existing rows stay visible
        // during a refresh; 1281 reports handled without changing any view.
        if (code == 1280) {
            if (anchorAdapter.isEmpty()) {
                return recyclerView.showLoadingView();
            }
            return true;
        } else if (code == 1281) {
            return true;
        }
        return false;
    }

    @Override
    public final void showSearchResults(ArrayList list, boolean hasMore) {
        recyclerView.setHasMoreData(hasMore);
        // Null clears the rows and skips the cache. Otherwise the adapter keeps the very list
        // passed in, so later appends change that same object.
        if (list == null) {
            anchorAdapter.items.clear();
        } else {
            anchorAdapter.items = list;
            UserDefaults.put("tts_home_anchor_list", QXJson.toJson(list));
        }
        anchorAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showMoreSearchResults(ArrayList list, boolean hasMore) {
        recyclerView.setHasMoreData(hasMore);
        // The start index is read before addAll, e.g. 20 rows plus 10 new gives
        // notifyItemRangeInserted(20, 10); list must be non-null here.
        int start = anchorAdapter.items.size();
        int count = list.size();
        anchorAdapter.items.addAll(list);
        anchorAdapter.notifyItemRangeInserted(start, count);
    }

    /**
     * Left empty: a failed request changes no view from this method.
     */
    @Override
    public final void onRequestFailed() {
    }
}
