package com.fenlador.lib.common.features.payment;

/**
 * 支付结果的.
 */
public interface AlipayService$OnPayResultListener {
    /**
     * 支付宝返回的结果
     */
    void onPayResult(String resultStatus);

    /**
     * 取消了
     */
    void onPayCancelled();
}
