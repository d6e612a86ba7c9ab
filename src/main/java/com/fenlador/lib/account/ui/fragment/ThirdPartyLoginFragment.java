/*
 * WeChat login child fragment hosted in LoginFragment's login_third_fragment container.
 * onViewCreated wires the WeChat button, creates the helper and registers wechatAuthReceiver under
 * "wx.auth.response.notification"; onDestroyView releases the helper and removes the same observer
 * under the same name, so the two calls stay paired per view. Results go to the listener set by
 * setOnLoginSuccessListener.
 */
package com.fenlador.lib.account.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.account.viewmodel.LoginResultDTO;
import com.fenlador.lib.common.base.BaseKeyboardFragment;

import app.account.listener.ActionClickListener;
import app.account.listener.MultiModePresenter;
import app.account.listener.OAuthResultObserver;
import notification.NotificationCenter;

/**
 * @description 第三方登录
 */
public class ThirdPartyLoginFragment extends BaseKeyboardFragment implements LoginPresenter$LoginViewProtocol {

    public static final int DEFAULT_BUSINESS = 0;

    /**
     * @description 登录成功监听器
     * @see LoginFragment#onViewCreated(View, Bundle)
     */
    public LoginFragment.OnLoginSuccessListener loginSuccessListener;

    public MultiModePresenter wechatLoginHelper;

    /**
     * One instance for the fragment's lifetime, so addObserver and removeObserver receive the same
     * object.
     */
    public final OAuthResultObserver wechatAuthReceiver = new OAuthResultObserver(this);

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_login_by_third;
    }

    @Override
    public final boolean preferredFitBottomBars() {
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View wxLoginBtn = view.findViewById(R.id.wx_login_btn);
        // ActionClickListener gets argument 3 here; the password page uses 2 and the phone-set
        // screen's float close button 0.
        wxLoginBtn.setOnClickListener(new ActionClickListener(this, 3));
        wechatLoginHelper = new MultiModePresenter(this);
        // Registered once per view creation and removed in onDestroyView with the same name
        // string.
        NotificationCenter.addObserver(wechatAuthReceiver, "wx.auth.response.notification");
    }

    @Override
    public final void onLoginSuccess(LoginResultDTO data) {
        // Dropped silently when no listener is set; LoginFragment attaches one after adding or
        // finding this fragment.
        if (loginSuccessListener != null) {
            loginSuccessListener.onLoginSuccess(data);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (wechatLoginHelper != null) {
            wechatLoginHelper.m();
        }
        NotificationCenter.removeObserver(wechatAuthReceiver, "wx.auth.response.notification");
    }

    @Override
    public final boolean handleResponseCode(int code) {
        return false;
    }

    @Override
    public final boolean handleRequestError(int code) {
        return false;
    }

    @Override
    public final void onRequestFailed() {
        // No implementation required
    }

    /**
     * @description 设置登录成功监听器
     * @see LoginFragment#onViewCreated(View, Bundle)
     */
    public void setOnLoginSuccessListener(LoginFragment.OnLoginSuccessListener listener) {
        this.loginSuccessListener = listener;
    }
}
