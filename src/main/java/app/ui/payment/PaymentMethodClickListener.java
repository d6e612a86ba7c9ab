/*
 * Click listener for a preset-order screen. Modes 0 and 1 choose a payment method by setting
 * selectedIndex to 1 or 2 and toggling the two cells. Any other mode submits an order for the
 * current product with the chosen method.
 */
package app.ui.payment;

import android.view.View;

import app.callback.MultiCallbackHandler;
import app.logging.ToastUtils;

import com.fenlador.lib.common.features.payment.PaymentApis;
import com.fenlador.lib.common.features.payment.PresetOrderParams;
import com.fenlador.lib.common.features.payment.PresetOrderReq;

public final class PaymentMethodClickListener implements View.OnClickListener
{
    public final int mode;
    public final PresetOrderFragment owner;

    public PaymentMethodClickListener(final PresetOrderFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                // Without product parameters, no order is sent and a warning is shown instead.
                if (this.owner.presetParams == null) {
                    ToastUtils.showWarning("商品信息为空");
                    return;
                }
                final PresetOrderReq presetOrderReq = new PresetOrderReq();
                final PresetOrderParams presetParams = this.owner.presetParams;
                presetOrderReq.productId = presetParams.productId;
                presetOrderReq.productType = presetParams.productType;
                // payMethod takes selectedIndex as is: 1 after the first cell is chosen, 2 after
                // the second, or the fragment's initial value if neither was clicked.
                presetOrderReq.payMethod = this.owner.selectedIndex;
                // The response goes to a mode-4 handler bound to the same fragment.
                MultiCallbackHandler.enqueue(PaymentApis.api.createPresetOrder(presetOrderReq), true, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(this.owner, 4));
                return;
            }
            case 0: {
                this.owner.selectedIndex = 1;
                this.owner.alipayCell.setSelected(true);
                this.owner.wxpayCell.setSelected(false);
                return;
            }
            case 1: {
                this.owner.selectedIndex = 2;
                this.owner.alipayCell.setSelected(false);
                this.owner.wxpayCell.setSelected(true);
                return;
            }
        }
    }
}
