/*
 * Supplies the phone and image-captcha values an SmsCodeRequestButton needs before it requests an
 * SMS code. If either field is empty it shows a toast and returns null, checking the phone first,
 * so the button never receives a partial request.
 */
package app.account.listener;

import app.logging.StringUtils;
import app.logging.ToastUtils;
import com.fenlador.lib.account.ui.fragment.PhoneLoginFragment;
import com.fenlador.lib.account.ui.widget.SmsCodeRequestButton;
import app.account.PhoneCaptchaRequest;

public final class RegisterSmsInputSource implements SmsCodeRequestButton.InputSource {
    public final PhoneLoginFragment fragment;

    public RegisterSmsInputSource(PhoneLoginFragment phoneLoginFragment) {
        this.fragment = phoneLoginFragment;
    }

    @Override
    public final PhoneCaptchaRequest getRequestParams() {
        PhoneLoginFragment phoneLoginFragment = this.fragment;
        if (StringUtils.isEmpty(phoneLoginFragment.phoneEdit.getText())) {
            ToastUtils.showToast("手机号不能为空");
            return null;
        }
        if (StringUtils.isEmpty(phoneLoginFragment.captchaInput.getCaptchaText())) {
            ToastUtils.showToast("图形验证码不能为空");
            return null;
        }
        // Both values are converted with String.valueOf only after the emptiness checks have
        // passed.
        PhoneCaptchaRequest phoneCaptchaRequest = new PhoneCaptchaRequest();
        phoneCaptchaRequest.phone = String.valueOf(phoneLoginFragment.phoneEdit.getText());
        phoneCaptchaRequest.captcha = String.valueOf(phoneLoginFragment.captchaInput.getCaptchaText());
        return phoneCaptchaRequest;
    }
}
