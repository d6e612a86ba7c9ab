package app.meldefen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.asr.task.MultiTypeListAdapter;
import app.callback.MultiCallbackHandler;
import app.image.ImageLoader;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.api.GptApis;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UICircleImageView;

/**
 * Shows the membership page: the account's avatar and nickname, a status line, a horizontal row of
 * products to buy, and a grid of membership benefits. onViewCreated binds the views and attaches
 * the click listeners. onViewAppeared then requests the membership info each time the page
 * appears, and requests the product list only while the product adapter is still empty.
 * VipDataHandler writes the results back into these public fields, and the buy flow reads the
 * selection from the same productAdapter.
 */
public class VipFragment extends BaseKeyboardFragment {
    public static final int defaultCode = 0;
    public UICircleImageView avatarView;
    public TextView nicknameView;
    /**
     * Created with the fragment and never replaced, so loaded products and the current selection
     * stay in place when the view is recreated.
     */
    public final MultiTypeListAdapter productAdapter = new MultiTypeListAdapter(7);
    public UIRecyclerView productRecyclerView;
    public TextView subtitleView;

    @Override
    public final int layoutId() {
        return R.layout.gpt_vip_fragment;
    }

    @Override
    public final void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);
    }

    @Override
    public final View getImmersiveFitView(View rootView) {
        return null;
    }

    @Override
    public final void onViewAppearFirstly() {
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Status is fetched on every appearance, so a purchase made on the order page shows once
        // the user comes back.
        MultiCallbackHandler.enqueue(GptApis.api.getVipInfo(), false, new VipDataHandler(this, 0));
        // Products are loaded only once
        if (this.productAdapter.isEmpty()) {
            // Because the check uses isEmpty rather than a flag, a failed request, or one that
            // adds no items, leaves the adapter empty, and the products are requested again on the
            // next appearance.
            MultiCallbackHandler.enqueueWithProgress(GptApis.api.getVipProducts(), true, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(this, 10), new VipDataHandler(this, 1));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.avatarView = (UICircleImageView) view.findViewById(R.id.vip_avatar_view);
        this.nicknameView = (TextView) view.findViewById(R.id.vip_nickname_tv);
        this.subtitleView = (TextView) view.findViewById(R.id.vip_subtitle_tv);
        UIRecyclerView recyclerview = (UIRecyclerView) view.findViewById(R.id.vip_product_recycler_view);
        this.productRecyclerView = recyclerview;
        // Products scroll sideways with 12dp spacing; the buy listener below reads whichever card
        // is selected in this adapter.
        recyclerview.setHorizonLinear();
        this.productRecyclerView.setHorizonSpacingDp(12, true);
        this.productRecyclerView.setAdapter(this.productAdapter);
        view.findViewById(R.id.vip_buy_btn).setOnClickListener(new VipBuyClickListener(this, 0));
        UIRecyclerView recyclerview2 = (UIRecyclerView) view.findViewById(R.id.vip_equity_recycler_view);
        // The benefits grid has four columns and gets its own new adapter, separate from the
        // product adapter.
        recyclerview2.setVerticalGrid(4);
        recyclerview2.addGridSpacing(12, 16, true);
        recyclerview2.setAdapter(createEquityAdapter());
        // Codes 1 and 2 make VipBuyClickListener open the agreement page and the introduction
        // page.
        view.findViewById(R.id.vip_agreement_cell).setOnClickListener(new VipBuyClickListener(this, 1));
        view.findViewById(R.id.vip_introduction_cell).setOnClickListener(new VipBuyClickListener(this, 2));
        UICircleImageView avatarImage = this.avatarView;
        // Avatar and nickname come from the account data held locally, not from the membership
        // request, so they show before any response; the default avatar drawable covers a missing
        // image.
        String avatar = QXAccountCenter.avatar();
        int placeholder = R.drawable.qx_avatar_default;
        ImageLoader.loadImageWithFallback(avatarImage, avatar, placeholder);
        this.nicknameView.setText(QXAccountCenter.nickname());
    }

    /**
     * Builds a new adapter with five fixed benefits, each an icon and a label, in this order;
     * VipRequireDialog uses it too.
     */
    public static MultiTypeListAdapter createEquityAdapter() {
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(1, 0);
        adapter.addVipEquity(R.drawable.gpt_vip_equity_token, "每月100万Tokens");
        adapter.addVipEquity(R.drawable.gpt_vip_equity_context, "支持记忆功能");
        adapter.addVipEquity(R.drawable.gpt_vip_equity_max, "不限次数");
        adapter.addVipEquity(R.drawable.gpt_vip_equity_cloud_sync, "云端同步");
        adapter.addVipEquity(R.drawable.gpt_vip_equity_service, "专享客服");
        return adapter;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
