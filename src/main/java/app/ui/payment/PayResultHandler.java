/*
 * Handler callback whose mode picks one of two jobs. Mode 0 turns a PayResult posted by the
 * payment task into a listener call: success goes to onPaySuccess, and any other status becomes a
 * readable message passed to onPayResult. Any other mode drives scrolling: each message with what
 * 16 moves the referenced ScrollView down one pixel and reports when no more content lies below.
 */
package app.ui.payment;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

import app.logging.StringUtils;
import app.scroll.ScrollHelper;

import com.fenlador.lib.common.features.payment.AlipayService$OnPayResultListener;

public final class PayResultHandler implements Handler.Callback
{
    public final int mode;
    public final Object target;

    public PayResultHandler(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final boolean handleMessage(final Message message) {
        switch (this.mode) {
            default: {
                final ScrollHelper scrollHelper = (ScrollHelper)this.target;
                // Other message codes are consumed without action; returning true tells the
                // Handler the message was handled.
                if (message.what != 16) {
                    return true;
                }
                final ScrollView scrollView = (ScrollView)scrollHelper.scrollViewRef.get();
                // If the reference returns null, because the view is gone, the message is ignored.
                if (scrollView == null) {
                    return true;
                }
                scrollView.smoothScrollBy(0, 1);
                // canScrollVertically(1) turns false once nothing remains below, so the bottom
                // callback fires after the step that reached the end.
                if (!scrollView.canScrollVertically(1)) {
                    scrollHelper.onBottomReached(true);
                }
                return true;
            }
            case 0: {
                final MultiCallbackHandler multiCallbackHandler = (MultiCallbackHandler)this.target;
                final PayResult payResult = (PayResult)message.obj;
                // "9000" is the status of a successful payment
                if ("9000".equals(payResult.resultStatus)) {
                    // The same state object is cast to AlipayResultListener here and to
                    // AlipayService$OnPayResultListener below, so it must implement the interface
                    // each outcome needs.
                    final AlipayResultListener state = (AlipayResultListener) multiCallbackHandler.state;
                    if (state != null) {
                        state.onPaySuccess();
                    }
                }
                else {
                    final String resultStatus = payResult.resultStatus;
                    String s2;
                    if ("9000".equals(resultStatus)) {
                        final String s = "支付成功";
                        s2 = s;
                    }
                    else if ("8000".equals(resultStatus)) {
                        s2 = StringUtils.format("正在处理中(%s)", resultStatus);
                    }
                    else if ("5000".equals(resultStatus)) {
                        s2 = StringUtils.format("重复请求(%s)", resultStatus);
                    }
                    else if ("6001".equals(resultStatus)) {
                        s2 = StringUtils.format("用户中途取消(%s)", resultStatus);
                    }
                    else if ("6002".equals(resultStatus)) {
                        s2 = StringUtils.format("网络连接出错(%s)", resultStatus);
                    }
                    else if ("6004".equals(resultStatus)) {
                        s2 = StringUtils.format("未知支付结果(%s)", resultStatus);
                    }
                    else if ("4000".equals(resultStatus)) {
                        s2 = StringUtils.format("支付失败(%s)，请确认您的移动设备是否已安装了支付宝App。", resultStatus);
                    }
                    else {
                        s2 = StringUtils.format("支付失败(%s)", resultStatus);
                    }
                    final AlipayService$OnPayResultListener state2 = (AlipayService$OnPayResultListener) multiCallbackHandler.state;
                    if (state2 != null) {
                        state2.onPayResult(s2);
                    }
                }
                return true;
            }
        }
    }
}
