/*
 * Holds a customer-service WeChat ID and a QR code string.
 */
package com.fenlador.qingxiu.business.mine.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class CustomerServiceCodeData implements ProguardType {
    public String wechatId;
    public String qrcode;
}
