/*
 * Builds the SMS-code request from ACPhoneSetActivity's phone field and image captcha. It returns
 * null after a tip when either is empty, and a filled PhoneCaptchaRequest otherwise.
 */
package app.account.listener;

import app.logging.StringUtils;
import app.logging.ToastUtils;

import com.fenlador.lib.account.ui.fragment.ACPhoneSetActivity;
import com.fenlador.lib.account.ui.widget.SmsCodeRequestButton;

import app.account.PhoneCaptchaRequest;

public final class PhoneInputSource implements SmsCodeRequestButton.InputSource {

    public final ACPhoneSetActivity activity;

    public PhoneInputSource(ACPhoneSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final PhoneCaptchaRequest getRequestParams() {
        final ACPhoneSetActivity self = this.activity;
        // The phone is checked before the captcha, so with both empty only the phone tip is shown.
        if (StringUtils.isEmptyText(self.phoneEdit.getText())) {
            ToastUtils.showTip("手机号不能为空");
            return null;
        }
        if (StringUtils.isEmptyText(self.captchaInput.getCaptchaText())) {
            ToastUtils.showTip("图形验证码不能为空");
            return null;
        }

        // Both values are read again as strings, so the request reflects the field contents at the
        // moment of the call.
        final PhoneCaptchaRequest request = new PhoneCaptchaRequest();
        request.phone = String.valueOf(self.phoneEdit.getText());
        request.captcha = String.valueOf(self.captchaInput.getCaptchaText());
        return request;
    }
}
