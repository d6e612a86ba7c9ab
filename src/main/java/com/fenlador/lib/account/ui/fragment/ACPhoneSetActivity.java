/*
 * Screen for setting the account's phone number, with a phone field, an image captcha, an SMS code
 * field with its send button, and a commit button. onContentReady binds the views and listeners;
 * onStart then fetches a captcha image only when none is shown yet.
 */
package com.fenlador.lib.account.ui.fragment;

import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.account.ui.widget.CaptchaInput;
import com.fenlador.lib.account.ui.widget.SmsCodeRequestButton;
import com.fenlador.lib.common.base.BaseActivity;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.widget.UIEditText;
import com.fenlador.uikit.widget.UIFrameLayout;

import app.account.listener.ActionClickListener;
import app.account.listener.PhoneInputSource;
import listener.PhoneSetClickListener;
import app.callback.MultiCallbackHandler;

/**
 * @description 手机号设置Activity
 */
public class ACPhoneSetActivity extends BaseActivity {

    public static final int DEFAULT_BUSINESS = 0;

    public UIEditText phoneEdit;
    public CaptchaInput captchaInput;
    public UIEditText smsCodeEdit;
    public SmsCodeRequestButton smsCodeButton;

    public final PhoneInputSource smsCodeInputSource = new PhoneInputSource(this);

    @Override
    public final int getLayoutRes() {
        return R.layout.ac_activity_set_phone;
    }

    @Override
    public final void onContentReady() {
        // 设置导航栏
        UINavigationBar naviBar = findViewById(R.id.ui_navigation_bar_id);
        // Back and commit share PhoneSetClickListener, told apart by the second argument: 0 here
        // and 1 on the commit button.
        naviBar.setOnBackClickListener(new PhoneSetClickListener(this, 0));

        // 表单区域初始化
        phoneEdit = findViewById(R.id.security_phone_edit);
        captchaInput = findViewById(R.id.security_captcha_input);
        // Both the captcha and the SMS requests on this screen use business 10, whereas the SMS
        // login page uses 1.
        captchaInput.setVerifyBusiness(10);
        smsCodeEdit = findViewById(R.id.security_smscode_edit);
        smsCodeButton = findViewById(R.id.security_smscode_send_btn);
        smsCodeButton.setBusiness(10);
        smsCodeButton.setInputSource(smsCodeInputSource);
        findViewById(R.id.security_commit_btn).setOnClickListener(new PhoneSetClickListener(this, 1));

        // 浮动窗口
        UIFrameLayout floatFrameLayout = findViewById(R.id.float_frame_layout);
        View closeBtn = findViewById(R.id.float_frame_close_btn);
        closeBtn.setOnClickListener(new ActionClickListener(floatFrameLayout, 0));
    }

    /**
     * 进入页面时，验证码图片为空则加载验证码
     */
    @Override
    public final void onStart() {
        super.onStart();
        CaptchaInput input = captchaInput;
        // onStart dereferences captchaInput, so onContentReady must have bound it first; a null
        // drawable is the only trigger, so an image already shown is kept when the screen starts
        // again.
        if (input.captchaImage.getDrawable() == null) {
            // The request is queued with false and two handlers bound to the captcha input, with
            // arguments 0 and 25.
            MultiCallbackHandler.enqueueWithProgress(input.apis.getCaptcha(input.verifyBusiness), false, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(input, 0), new MultiCallbackHandler(input, 25));
        }
    }
}
