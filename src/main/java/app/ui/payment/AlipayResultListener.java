/*
 * Turns Alipay outcomes into WXPayResult objects and hands them to
 * PresetOrderFragment.onNotification under the WeChat pay response name, so both payment routes
 * end in the same result handling.
 */
package app.ui.payment;

import com.fenlador.lib.common.features.payment.AlipayService$OnPayResultListener;
import com.fenlador.lib.common.features.wechat.WXPayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Alipay outcome of a preset order, shown with the order page's own result dialogs.
 */
public final class AlipayResultListener implements AlipayService$OnPayResultListener {
    public final PresetOrderFragment fragment;

    public AlipayResultListener(PresetOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void onPaySuccess() {
        WXPayResult result = new WXPayResult();
        result.code = BaseResp.ErrCode.ERR_OK;
        fragment.onNotification(result, "wx.pay.response.notification");
    }

    @Override
    public void onPayResult(String resultStatus) {
        WXPayResult result = new WXPayResult();
        // Every status reported here becomes ERR_COMM with the raw status string as its message; a
        // cancel reuses this path with a fixed message.
        result.code = BaseResp.ErrCode.ERR_COMM;
        result.message = resultStatus;
        fragment.onNotification(result, "wx.pay.response.notification");
    }

    @Override
    public void onPayCancelled() {
        onPayResult("用户中途取消");
    }
}
