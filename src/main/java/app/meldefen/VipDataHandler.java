package app.meldefen;

import app.logging.StringUtils;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.gpt.model.MeldeFenBean;
import com.fenlador.lib.tools.gpt.model.VipProductList;

/**
 * Receives successful API results for VipFragment and writes them into its views. The int code
 * tells which request a result answers: 0 is the membership info, and anything else is the product
 * list. Only the fragment's fields are touched, so subtitleView must already be set by
 * onViewCreated.
 */
public final class VipDataHandler implements ApiSuccessHandler {
    private final VipFragment fragment;
    private final int type;

    public VipDataHandler(VipFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // com.fenlador.lib.common.api.ApiSuccessHandler
    public final void onSuccess2(YYResult result) {
        // 0: membership info, otherwise: product list
        switch (this.type) {
            case 0:
                // result.data is cast according to the code, so a handler built with the wrong
                // code fails with a ClassCastException.
                MeldeFenBean userInfo = (MeldeFenBean) result.data;
                int i = VipFragment.defaultCode;
                VipFragment vipFragment = this.fragment;
                // A non-empty end time is shown as the expiry date; otherwise the status line says
                // the user is not a member.
                if (StringUtils.isNotEmpty(userInfo.endTime)) {
                    vipFragment.subtitleView.setText(String.format("到期时间: %s", userInfo.endTime));
                    return;
                } else {
                    vipFragment.subtitleView.setText("未开通会员");
                    return;
                }
            default:
                VipProductList list = (VipProductList) result.data;
                // Once the adapter holds these items, the isEmpty() check in
                // VipFragment.onViewAppeared skips the product request on later appearances.
                this.fragment.productAdapter.setItems(list);
                return;
        }
    }
}
