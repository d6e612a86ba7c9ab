/*
 * One object serves the home screen's banner and list. It observes banner data and pushes it into
 * the banner view, routes banner taps to a web page or an in-app route, and handles
 * pull-to-refresh and load-more for the anchor list. Refresh reloads both the anchor search and
 * the banners; load-more only pages the anchors.
 */
package home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.viewmodel.BannerBean;
import com.fenlador.lib.tts.viewmodel.BannerList;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.callback.MultiCallbackHandler;
import navigation.FragmentNavigator;

/**
 * Home banner and list callbacks: new banners, banner click (1 web page, 2 in-app route),
 * pull to refresh and load more of the anchor list.
 */
public final class HomeBannerHandler implements Observer<BannerList>, OnBannerListener<BannerBean>, OnRefreshListener, OnLoadMoreListener {
    public final TtsHomeFragment fragment;

    public HomeBannerHandler(TtsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(BannerList banners) {
        // Banner.setDatas also resets the loop position and restarts the carousel.
        View root = fragment.getView();
        // The view is looked up on every change. If the fragment has no view yet or any longer, or
        // the banner id is absent, the update is skipped.
        Banner banner = root == null ? null : root.findViewById(R.id.tts_home_banner);
        if (banner != null) {
            banner.setDatas(banners);
        }
    }

    @Override
    public final void OnBannerClick(BannerBean data, int position) {
        if (data == null) {
            return;
        }
        // Links that require login open only after login.
        if (data.requireLogin && !QXAccountCenter.requireLogin(fragment.self())) {
            return;
        }
        // The web check runs first, so a link that passes both checks opens as a URL; a link that
        // passes neither does nothing.
        if (data.checkWebLink()) {
            FragmentNavigator.openUrl(fragment.self(), data.link);
        } else if (data.checkLocalLink()) {
            FragmentNavigator.openRoute(fragment.self(), data.link, null);
        }
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.anchorPresenter.refreshAnchorSearch();
        // The banner request's result goes to a handler holding the view model with code 18, which
        // feeds the observed banner data.
        MultiCallbackHandler.enqueue(TtsApis.instance.getBanners(), false, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(fragment.viewModel, 18));
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more only advances the anchor pages; the banners are not requested again.
        fragment.anchorPresenter.loadNextPage();
    }
}
