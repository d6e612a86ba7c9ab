/*
 * Collects a phone number, an image captcha and an SMS code. The captcha input and the SMS button
 * share business 10. The SMS button reads its inputs through smsCodeInputSource, which holds this
 * fragment. The captcha image is fetched when the screen appears, not when it is built, and only
 * while no image is loaded.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.account.ui.widget.CaptchaInput;
import com.fenlador.lib.account.ui.widget.SmsCodeRequestButton;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.uikit.widget.UIEditText;

import app.callback.MultiCallbackHandler;

/**
 * 绑定/更换手机号
 */
public class PhoneBindFragment extends BaseKeyboardFragment {
    public UIEditText phoneEdit;
    public CaptchaInput captchaInput;
    public UIEditText smsCodeEdit;
    public SmsCodeRequestButton smsCodeButton;

    /**
     * Built when the fragment is constructed, before onViewCreated sets the view fields it reaches
     * through the fragment.
     */
    public final SmsRequestInputSource smsCodeInputSource = new SmsRequestInputSource(this);

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_phone_bind;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneEdit = view.findViewById(R.id.security_phone_edit);
        captchaInput = view.findViewById(R.id.security_captcha_input);
        captchaInput.setVerifyBusiness(10);
        smsCodeEdit = view.findViewById(R.id.security_smscode_edit);
        smsCodeButton = view.findViewById(R.id.security_smscode_send_btn);
        smsCodeButton.setBusiness(10);
        smsCodeButton.setInputSource(smsCodeInputSource);
        view.findViewById(R.id.security_commit_btn).setOnClickListener(new ActionClickListener(this, 6));
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        CaptchaInput input = captchaInput;
        // A null drawable means no captcha is loaded yet. A screen that reappears with an image
        // already shown sends no new request, so the captcha is not replaced.
        if (input.captchaImage.getDrawable() == null) {
            // The request uses the input's own apis and verifyBusiness, with false as the second
            // argument. Two handlers built on the input receive the reply.
            MultiCallbackHandler.enqueueWithProgress(input.apis.getCaptcha(input.verifyBusiness), false, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(input, 0), new MultiCallbackHandler(input, 25));
        }
    }
}
