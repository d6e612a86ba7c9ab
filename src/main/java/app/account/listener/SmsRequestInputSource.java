/*
 * Builds the phone and captcha request that an SMS code button asks for, reading the phone field
 * and captcha input of the host PhoneBindFragment. Returning null tells the caller a required
 * field is empty, after a toast has named which one.
 */
package app.account.listener;

import app.account.PhoneCaptchaRequest;
import app.logging.StringUtils;
import app.logging.ToastUtils;

import com.fenlador.lib.account.ui.widget.SmsCodeRequestButton;

public final class SmsRequestInputSource implements SmsCodeRequestButton.InputSource {
    public final PhoneBindFragment host;

    public SmsRequestInputSource(PhoneBindFragment host) {
        this.host = host;
    }

    @Override
    public PhoneCaptchaRequest getRequestParams() {
        // The phone is checked first, so when both fields are empty only the phone toast shows.
        if (StringUtils.isEmpty(host.phoneEdit.getText())) {
            ToastUtils.showToast("手机号不能为空");
            return null;
        }
        if (StringUtils.isEmpty(host.captchaInput.getCaptchaText())) {
            ToastUtils.showToast("图形验证码不能为空");
            return null;
        }
        PhoneCaptchaRequest emptyRequest = new PhoneCaptchaRequest();
        emptyRequest.phone = String.valueOf(host.phoneEdit.getText());
        emptyRequest.captcha = String.valueOf(host.captchaInput.getCaptchaText());
        return emptyRequest;
    }
}
