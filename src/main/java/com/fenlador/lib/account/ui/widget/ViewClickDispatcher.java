/*
 * Handles taps for the two account widgets, choosing by mode: 0 treats target as a CaptchaInput
 * and asks for a new captcha image, any other value treats it as a SmsCodeRequestButton and
 * requests an SMS code. The target must match the mode, or the cast throws ClassCastException.
 */
package com.fenlador.lib.account.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.fenlador.lib.account.viewmodel.SmsCodeReq;

import app.account.PhoneCaptchaRequest;
import app.callback.MultiCallbackHandler;

public final class ViewClickDispatcher implements View.OnClickListener {

    // 0: 刷新图片验证码；其他: 申请短信验证码
    public final int mode;

    public final ViewGroup target;

    public ViewClickDispatcher(ViewGroup target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                CaptchaInput input = (CaptchaInput) target;
                MultiCallbackHandler.enqueueWithProgress(input.apis.getCaptcha(input.verifyBusiness), false,
                        new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(input, 0), new MultiCallbackHandler(input, 25));
                break;
            }
            default: {
                SmsCodeRequestButton button = (SmsCodeRequestButton) target;
                SmsCodeRequestButton.InputSource inputSource = button.inputSource;
                // No request is sent when the button has no input source or the source returns
                // null parameters, so the tap then does nothing.
                if (inputSource != null) {
                    PhoneCaptchaRequest params = inputSource.getRequestParams();
                    if (params != null) {
                        // Built from the phone and captcha of the returned parameters and the
                        // button's business value at tap time.
                        SmsCodeReq req = new SmsCodeReq();
                        req.phone = params.phone;
                        req.captcha = params.captcha;
                        req.business = button.business;
                        MultiCallbackHandler.enqueueWithProgress(button.apis.verifySmsCode(req), true, null,
                                new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(button, 1));
                    }
                }
                break;
            }
        }
    }
}
