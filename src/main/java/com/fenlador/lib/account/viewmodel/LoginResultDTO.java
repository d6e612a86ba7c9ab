/*
 * Login response fields: user identity and profile, a guest flag, a boxed and so nullable expire
 * value, and the access token.
 */
package com.fenlador.lib.account.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class LoginResultDTO implements ProguardType {

    public String userId;
    public String username;
    public String nickname;
    public String avatar;
    public String phone;
    public boolean isGuest;
    public Long expire;

    /* 访问密钥 */
    public String token;

}
