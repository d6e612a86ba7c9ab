/*
 * Carries account-security state: password, Apple and WeChat sign-in flags (all false until set),
 * plus phone and username.
 */
package com.fenlador.lib.account.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class AccountSecurityData implements ProguardType {

    public boolean hasPassword = false;
    public String phone;
    public boolean hasAppleAuth = false;
    public boolean hasWechatAuth = false;
    public String username;
}
