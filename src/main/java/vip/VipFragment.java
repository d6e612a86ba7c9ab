/*
 * Membership page. onViewCreated binds the header views, the product list holder and a four-column
 * equity grid, wires the buy button, and fills the avatar and nickname from the account center.
 * Each time the page appears, it requests membership info with itself as the success handler. It
 * requests the product list only while the product adapter is empty. onSuccess2 turns the info
 * reply into the subtitle, and buy reads the adapter's selected product and pushes a preset order
 * page that carries it.
 */
package vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.payment.PresetOrderParams;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.asr.api.AsrApis;
import com.fenlador.lib.tools.common.ToolsVipInfoBean;
import com.fenlador.lib.tools.common.ToolsVipProductBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UICircleImageView;

import app.asr.task.MultiTypeListAdapter;
import app.callback.MultiCallbackHandler;
import app.image.ImageLoader;
import app.logging.ToastUtils;
import app.ui.payment.PresetOrderFragment;

/**
 * 文案提取会员: the member's state (/mapi/tools/asr/vip/info), the products
 * (/mapi/tools/asr/vip/productList) and the equities; buying opens the preset order page.
 */
public class VipFragment extends BaseKeyboardFragment implements ApiSuccessHandler {
    public UICircleImageView avatarView;
    public TextView nicknameView;
    public TextView subtitleView;
    public ProductListHolder productView;

    @Override
    public int layoutId() {
        return R.layout.tools_vip_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = view.findViewById(R.id.vip_avatar_view);
        nicknameView = view.findViewById(R.id.vip_nickname_tv);
        subtitleView = view.findViewById(R.id.vip_subtitle_tv);
        productView = new ProductListHolder(view.findViewById(R.id.vip_product_recycler_view));
        UIRecyclerView equityView = view.findViewById(R.id.vip_equity_recycler_view);
        equityView.setVerticalGrid(4);
        equityView.addGridSpacing(12, 16, true);
        equityView.setAdapter(MultiTypeListAdapter.ofVipEquities());
        view.findViewById(R.id.vip_buy_btn).setOnClickListener(v -> buy());
        // If the account avatar cannot be shown, the default avatar drawable is used instead.
        ImageLoader.loadImageWithFallback(avatarView, QXAccountCenter.avatar(), R.drawable.qx_avatar_default);
        nicknameView.setText(QXAccountCenter.nickname());
    }

    @Override
    public void onViewAppeared() {
        super.onViewAppeared();
        // membership state can change while away (a payment), so it is fetched on every appearance
        MultiCallbackHandler.enqueue(AsrApis.API.getVipInfo(), false, this);
        // Products are fetched only while the adapter has no items. Once a reply fills it, later
        // appearances skip the request; a reply that leaves it empty makes the next appearance ask
        // again.
        if (productView.adapter.isEmpty()) {
            MultiCallbackHandler.enqueue(AsrApis.API.getProductList(), true,
                    new com.fenlador.lib.account.ui.widget.MultiCallbackHandler((Object) this, 7));
        }
    }

    /**
     * Membership info reply.
     */
    @Override
    public void onSuccess2(YYResult result) {
        ToolsVipInfoBean info = (ToolsVipInfoBean) result.data;
        // A reply without data is shown the same as an account with no membership.
        if (info == null || !info.member) {
            subtitleView.setText("未开通会员");
        } else {
            // Members see the end time either way, only the prefix differs: for endTime T, an
            // expired membership shows 已过期：T and an active one shows 有效期至：T.
            subtitleView.setText(info.expired ? "已过期：" + info.endTime : "有效期至：" + info.endTime);
        }
    }

    public final void buy() {
        // The selection is read from the product adapter. With nothing selected, the purchase
        // stops here with a toast.
        ToolsVipProductBean product = (ToolsVipProductBean) productView.adapter.getSelectedItem();
        if (product == null) {
            ToastUtils.showToast("请选择一种套餐");
            return;
        }
        // The factory gives a base preset, and the lines below overwrite its product type, id,
        // name and price with the selected product's values.
        PresetOrderParams preset = PresetOrderParams.forPrilaTorProduct();
        // 200: 文案提取会员
        preset.productType = 200;
        preset.productId = product.id;
        preset.productName = product.name;
        preset.productPrice = product.realPrice;
        PresetOrderFragment orderFragment = new PresetOrderFragment();
        // The preset goes into the order fragment's arguments under the key PRESET_PARAMS before
        // that fragment is pushed.
        ToastUtils.ensureArguments(orderFragment).putParcelable("PRESET_PARAMS", preset);
        self().pushFragment(orderFragment);
    }
}
