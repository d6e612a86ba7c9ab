/*
 * Adds a single login-success callback to the base view protocol; the password, phone and
 * third-party login pages implement it.
 */
package com.fenlador.lib.account.ui.fragment;

import com.fenlador.lib.account.viewmodel.LoginResultDTO;
import com.fenlador.lib.common.base.BaseViewProtocol;

/**
 * @description 登录View协议 - MVP中的View层接口
 */
public interface LoginPresenter$LoginViewProtocol extends BaseViewProtocol {
        void onLoginSuccess(LoginResultDTO data);
}
