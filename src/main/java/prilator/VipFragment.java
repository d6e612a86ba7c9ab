/*
 * Builds the routed VIP membership screen. onNavigationBarCreated finds the nav-bar reward button
 * and hides it. onViewCreated binds the header views, builds a horizontal product list and a
 * four-column equity grid, wires the buy, agreement and introduction cells to VipClickListener,
 * and fills avatar and nickname from QXAccountCenter. The first appearance fetches recent payments
 * for the marquee. Every appearance refetches VIP info, and the product list is fetched only while
 * it is still empty. The public fields are the state that VipClickListener, VipDataHandler and
 * VipListHandler read and write, so the views must be bound before any response arrives.
 */
package prilator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.viewmodel.PrilaTorData;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UICircleImageView;
import com.fenlador.uikit.widget.UIMarqueeView;
import com.fenlador.uikit.widget.UITextView;

import app.callback.MultiCallbackHandler;
import app.image.ImageLoader;
import app.asr.task.MultiTypeListAdapter;

/**
 * VIP
 */
@Route(path = "/tts/vip")
public class VipFragment extends BaseKeyboardFragment {

    /**
     * These header views are public because VipDataHandler and VipListHandler write to
     * subtitleText and marqueeView directly.
     */
    public UICircleImageView avatarView;
    public TextView nicknameText;
    public TextView subtitleText;
    public UIMarqueeView marqueeView;

    /**
     * VipDataHandler.onProgress toggles this list's loading and empty views.
     */
    public UIRecyclerView productList;
    /**
     * Its selected item is what the buy button orders, and isEmpty decides whether products are
     * fetched again.
     */
    public MultiTypeListAdapter productAdapter;

    /**
     * Lives in the navigation bar rather than the content view, so it is bound in
     * onNavigationBarCreated.
     */
    public UITextView navBarRewardText;
    /**
     * Set by VipDataHandler for new users and read by the reward dialog branch of
     * VipClickListener.
     */
    public PrilaTorData.NewUserRewardBean newUserReward;

    @Override
    public int layoutId() {
        return R.layout.tts_vip_fragment;
    }

    @Override
    public View getImmersiveFitView(View bg) {
        return null;
    }

    @Override
    public void onNavigationBarCreated(UINavigationBar bar) {
        super.onNavigationBarCreated(bar);

        navBarRewardText = (UITextView) bar.findViewById(R.id.vip_nav_reward_tv);
        // Stays hidden until a VIP info response reports a new user with a reward.
        navBarRewardText.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        avatarView = (UICircleImageView) view.findViewById(R.id.vip_avatar_view);
        nicknameText = (TextView) view.findViewById(R.id.vip_nickname_tv);
        subtitleText = (TextView) view.findViewById(R.id.vip_subtitle_tv);
        marqueeView = (UIMarqueeView) view.findViewById(R.id.vip_marque_view);

        {
            //套餐列表 入口
            UIRecyclerView recyclerView = view.findViewById(R.id.vip_product_recycler_view);
            recyclerView.setHorizonLinear();
            recyclerView.setHorizonSpacingDp(12, true);
            productList = recyclerView;
            // Keeping the adapter in a field lets the buy button read its selection and lets
            // onViewAppeared test isEmpty.
            recyclerView.setAdapter(productAdapter = new MultiTypeListAdapter(17));

            view.findViewById(R.id.vip_buy_btn).setOnClickListener(new VipClickListener(this, 0));
        }

        {
            UIRecyclerView recyclerView = view.findViewById(R.id.vip_equity_recycler_view);
            // The equity grid gets its own adapter that is not kept in a field, so nothing else in
            // this screen updates it.
            recyclerView.setVerticalGrid(4);
            recyclerView.addGridSpacing(12, 16, true);
            recyclerView.setAdapter(new MultiTypeListAdapter(16));
        }

        // Codes 1 and 2 map to the agreement and introduction pages in VipClickListener.
        view.findViewById(R.id.vip_agreement_cell).setOnClickListener(new VipClickListener(this, 1));
        view.findViewById(R.id.vip_introduction_cell).setOnClickListener(new VipClickListener(this, 2));

        // The default avatar drawable is passed as the fallback image.
        ImageLoader.loadImageWithFallback(avatarView,
                QXAccountCenter.avatar(),
                R.drawable.qx_avatar_default);
        nicknameText.setText(QXAccountCenter.nickname());
    }

    @Override
    public void onViewAppearFirstly() {
        // Recent payments feed the marquee through VipListHandler action 0 and are requested only
        // on the first appearance.
        MultiCallbackHandler.enqueue(TtsApis.instance
                .getLastPayments(), false, new VipListHandler(this, 0));
    }

    @Override
    public void onViewAppeared() {
        super.onViewAppeared();

        final TtsApis api = TtsApis.instance;
        // Membership info is refetched on every appearance, for example after returning from the
        // order page opened by the buy button.
        MultiCallbackHandler.enqueue(api.getVipInfo(), false, new VipDataHandler(this));
        // Once products are loaded, coming back to the screen keeps the list instead of fetching
        // it again; an empty response leads to a retry on the next appearance.
        if (productAdapter.isEmpty()) {
            MultiCallbackHandler.enqueueWithProgress(api.getVipProducts(), true, new VipDataHandler(this), new VipListHandler(this, 2));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The marquee is stopped together with the view so its flipping does not continue after
        // teardown.
        marqueeView.stopFlipping();
    }
}
