/*
 * Holds the server's reply to a preset order request, including a payment URL and WxPrepayOrder
 * details.
 */
package com.fenlador.lib.common.features.payment;

import com.fenlador.lib.common.model.ProguardType;

public class PresetOrderData implements ProguardType {
    public String orderNo;
    public int payMethod;
    public double amount;
    public String payUrl;
    public WxPrepayOrder wxPrepayOrder;
}
