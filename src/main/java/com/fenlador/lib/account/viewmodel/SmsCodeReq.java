package com.fenlador.lib.account.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class SmsCodeReq implements ProguardType {

    public String phone;
    /**
     * business is sent as an int code alongside phone and captcha.
     */
    public int business;
    public String captcha;

}
