package com.fenlador.lib.account.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class SmsCodeReq implements ProguardType {

    public String phone;
    /**
     * business is sent as an int code alongside phone and captcha, and left out when the button
     * has none.
     */
    public Integer business;
    public String captcha;

}
