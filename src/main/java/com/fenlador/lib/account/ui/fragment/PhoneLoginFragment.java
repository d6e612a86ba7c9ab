/*
 * SMS-code login page, the second tab of LoginFragment, with phone, image captcha, SMS code and
 * optional inviter code fields. The send button gets business 1 and a RegisterSmsInputSource bound
 * to this page. Each time the page appears it loads a captcha if none is shown, resumes the
 * send-button countdown when the last code went out under 90 seconds ago, and copies the shared
 * agreement flag into the checkbox; when it disappears the countdown timer is cancelled and
 * cleared. Commit is enabled only while phone and SMS code are both non-empty.
 */
package com.fenlador.lib.account.ui.fragment;

import app.logging.StringUtils;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.fenlador.lib.account.R;
import com.fenlador.lib.account.ui.widget.AgreementCheckView;
import com.fenlador.lib.account.ui.widget.CaptchaInput;
import com.fenlador.lib.account.ui.widget.SmsCodeRequestButton;
import com.fenlador.lib.account.viewmodel.LoginResultDTO;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.uikit.widget.UIEditText;
import com.fenlador.uikit.widget.UITextView;

import app.account.listener.AgreementCheckListener;
import app.account.listener.MultiModePresenter;
import app.account.listener.RegisterClickListener;
import app.account.listener.RegisterSmsInputSource;
import app.account.listener.RegisterTextWatcher;
import app.callback.MultiCallbackHandler;

/**
 * @description 手机登录
 */
public class PhoneLoginFragment extends BaseKeyboardFragment implements LoginPresenter$LoginViewProtocol {

    public static final int DEFAULT_BUSINESS = 0;

    public UIEditText phoneEdit;
    public CaptchaInput captchaInput;
    public UIEditText smsCodeEdit;
    public SmsCodeRequestButton smsCodeButton;
    public UIEditText inviterCodeEdit;
    public UITextView commitButton;

    public AgreementCheckView agreementCheckView;

    public MultiModePresenter loginHelper;

    /**
     * @description 登录成功监听器
     * @see LoginFragment#onViewCreated(View, Bundle)
     */
    public LoginFragment.OnLoginSuccessListener loginSuccessListener;

    /**
     * Created with the fragment, before onViewCreated hands it to the send button.
     */
    public final RegisterSmsInputSource smsCodeInputSource = new RegisterSmsInputSource(this);

    @Override
    public final int layoutId() {
        return R.layout.account_fragment_login_by_phone;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 表单区域
        phoneEdit = view.findViewById(R.id.login_phone_edit);
        captchaInput = view.findViewById(R.id.login_captcha_input);
        smsCodeEdit = view.findViewById(R.id.login_smscode_edit);
        smsCodeButton = view.findViewById(R.id.login_smscode_send_btn);
        smsCodeButton.setInputSource(smsCodeInputSource);
        smsCodeButton.setBusiness(1);
        inviterCodeEdit = view.findViewById(R.id.login_inviter_code_edit);
        // 协议复选框
        agreementCheckView = view.findViewById(R.id.login_agreement_check_view);
        agreementCheckView.setFragment(this);
        agreementCheckView.setOnCheckedChangeListener(new AgreementCheckListener(1));
        // 其他操作
        view.findViewById(R.id.login_inviter_switch_btn).setOnClickListener(new RegisterClickListener(this, 0));
        commitButton = view.findViewById(R.id.login_commit_btn);
        commitButton.setEnabled(false);
        commitButton.setOnClickListener(new RegisterClickListener(this, 1));
        // 手机号 登录
        phoneEdit.addTextChangedListener(new RegisterTextWatcher(this, 0));
        // Only these two fields have watchers, so the captcha and inviter code never affect
        // whether commit is enabled.
        smsCodeEdit.addTextChangedListener(new RegisterTextWatcher(this, 1));
    }

    /**
     * 进入页面时，验证码图片为空则加载验证码
     */
    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        CaptchaInput input = captchaInput;
        // A null drawable is the only trigger, so a captcha already on screen is kept when the
        // page appears again.
        if (input.captchaImage.getDrawable() == null) {
            MultiCallbackHandler.enqueueWithProgress(input.apis.getCaptcha(input.verifyBusiness), false, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(input, 0), new MultiCallbackHandler(input, 25));
        }
        SmsCodeRequestButton button = smsCodeButton;
        // 距上次发送短信验证码不足 90 秒时继续倒计时
        long lastSmsCodeTime = UserDefaults.longValue("qx_last_sms_code_time");
        // Math.min caps the elapsed time at 90000 ms, so the test reduces to elapsed < 90 s: a
        // code sent 30 s ago gives 30000 < 90000 and restarts the countdown, one sent 2 min ago
        // gives 90000 and does not; a clock set backwards gives a negative value, which also
        // restarts it.
        if (Math.min(System.currentTimeMillis() - lastSmsCodeTime, 90000L) < 90000L) {
            // The countdown always restarts at the full 90000, not the time left, so after a send
            // 30 s earlier the button still waits 90 s from now.
            button.startCountdown(90000);
        }
        if (agreementCheckView != null) {
            agreementCheckView.setChecked(LoginFragment.agreementChecked);
        }
    }

    @Override
    public final void onViewDisappeared() {
        super.onViewDisappeared();
        SmsCodeRequestButton button = smsCodeButton;
        // Clearing the field after cancel stops the ticking while hidden and makes a repeated
        // disappear a no-op; onViewAppeared starts a new timer if still inside the window.
        CountDownTimer timer = button.countDownTimer;
        if (timer != null) {
            timer.cancel();
            button.countDownTimer = null;
        }
    }

    /**
     * 更新提交按钮状态
     */
    public static void updateCommitButtonState(PhoneLoginFragment param) {
        boolean canCommit = StringUtils.isNotEmpty(param.phoneEdit.getText()) &&
                StringUtils.isNotEmpty(param.smsCodeEdit.getText());
        // Example: phone filled but SMS code empty leaves commit disabled.
        param.commitButton.setEnabled(canCommit);
    }

    @Override
    public final void onLoginSuccess(LoginResultDTO data) {
        if (loginSuccessListener != null) {
            loginSuccessListener.onLoginSuccess(data);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (loginHelper != null) {
            loginHelper.m();
        }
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
