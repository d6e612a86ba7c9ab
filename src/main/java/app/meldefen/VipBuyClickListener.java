package app.meldefen;

import android.view.View;

import app.logging.ToastUtils;
import navigation.FragmentNavigator;
import app.payment.ScreenUtils;

import com.fenlador.lib.common.features.payment.PresetOrderParams;
import com.fenlador.lib.tools.gpt.model.MeldeFenProductItemBean;

/**
 * Routes taps on the membership page with one listener class: code 0 is the buy button, 1 the
 * agreement cell, and anything else the introduction cell. A purchase reads the selected product
 * from the fragment's product adapter and turns it into preset order parameters for the order
 * page. The other two codes open fixed web pages.
 */
public final class VipBuyClickListener implements View.OnClickListener {
    private final VipFragment fragment;
    private final int type;

    public VipBuyClickListener(VipFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0: buy button, 1: agreement cell, otherwise: introduction cell
        switch (this.type) {
            case 0:
                VipFragment fragment = this.fragment;
                // The selection is cast to MeldeFenProductItemBean, so the product adapter must
                // hold only such items; null means nothing is selected yet, and a toast asks the
                // user to choose.
                MeldeFenProductItemBean item = (MeldeFenProductItemBean) fragment.productAdapter.getSelectedItem();
                if (item == null) {
                    ToastUtils.showToast("请选择一种套餐");
                    return;
                }
                // Starts from the preset for this product kind and copies in the chosen item's id,
                // name and real price, so the order page charges for exactly the selected card.
                PresetOrderParams preset = PresetOrderParams.forMeldeFenProduct();
                preset.productId = item.id;
                preset.productName = item.name;
                preset.productPrice = item.realPrice;
                ScreenUtils.openOrderPage(fragment.self(), preset);
                return;
            case 1:
                int i2 = VipFragment.defaultCode;
                FragmentNavigator.openUrl(this.fragment.self(), "https://www.voicetools.example/static/member_agreement.html");
                return;
            // Code 2 from VipFragment, like any other unknown code, opens the help page.
            default:
                int i3 = VipFragment.defaultCode;
                FragmentNavigator.openUrl(this.fragment.self(), "https://www.voicetools.example/help-center/tts_vip.html");
                return;
        }
    }
}
