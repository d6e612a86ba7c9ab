/*
 * Result of an SMS-code send; isSuccess is true only when status equals 200, and interval is
 * returned alongside.
 */
package com.fenlador.lib.account.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class SmsCodeDTO implements ProguardType {

    public int status;
    public String statusText;
    public int interval;

    public boolean isSuccess() {

        return 200 == status;
    }

}
