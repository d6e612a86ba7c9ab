package com.fenlador.lib.common.features.payment;

import com.fenlador.lib.common.model.ProguardType;

/**
 * WeChat prepay order in PresetOrderData; its fields go unchanged into the SDK's PayReq.
 */
public class WxPrepayOrder implements ProguardType {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
