/*
 * Click handler for the phone login page. Action 0 toggles the inviter-code field, and any other
 * action submits an SMS login. Submission requires the shared LoginFragment.agreementChecked flag.
 * It then sends the phone, SMS code and inviter code through the fragment's login-mode
 * MultiModePresenter under request code 102, whose success path stores the account.
 */
package app.account.listener;

import android.view.View;

import app.logging.ToastUtils;
import com.fenlador.lib.account.api.LibAccountApis;
import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.ui.fragment.PhoneLoginFragment;

import java.util.HashMap;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneLoginFragment fragment;

    public RegisterClickListener(PhoneLoginFragment phoneLoginFragment, int action) {
        this.action = action;
        this.fragment = phoneLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PhoneLoginFragment phoneLoginFragment = this.fragment;
        switch (action) {
            case 0:
                // A field that is not VISIBLE (0) is shown. A visible field is cleared and set to
                // GONE (8), so a hidden field carries no stale inviter code into the login
                // request.
                if (phoneLoginFragment.inviterCodeEdit.getVisibility() != 0) {
                    phoneLoginFragment.inviterCodeEdit.setVisibility(0);
                    return;
                } else {
                    phoneLoginFragment.inviterCodeEdit.setText(null);
                    phoneLoginFragment.inviterCodeEdit.setVisibility(8);
                    return;
                }
            default:
                int businessType = PhoneLoginFragment.DEFAULT_BUSINESS;
                phoneLoginFragment.getClass();
                boolean bool = LoginFragment.agreementChecked;
                // Without agreement, a toast is shown and nothing is sent. The flag is read again
                // below, and the request goes out only if that second read is true.
                if (!bool) {
                    ToastUtils.showToast("请勾选同意用户协议和隐私政策");
                }
                boolean bool2 = LoginFragment.agreementChecked;
                if (bool2) {
                    String phone = String.valueOf(phoneLoginFragment.phoneEdit.getText());
                    String code = String.valueOf(phoneLoginFragment.smsCodeEdit.getText());
                    String inviterCode = phoneLoginFragment.inviterCodeEdit.textOrDefault(null);
                    // The presenter is created on the first submit and reused afterwards. It uses
                    // the login-mode constructor, so its model is LibAccountApis and the cast
                    // below holds.
                    if (phoneLoginFragment.loginHelper == null) {
                        phoneLoginFragment.loginHelper = new MultiModePresenter(phoneLoginFragment);
                    }
                    MultiModePresenter multiModePresenter = phoneLoginFragment.loginHelper;
                    multiModePresenter.getClass();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("phone", phone);
                    hashMap.put("code", code);
                    hashMap.put("inviterCode", inviterCode);
                    // 102 is one of the codes MultiModePresenter.v treats as a login result.
                    multiModePresenter.z(((LibAccountApis) multiModePresenter.model).loginBySms(hashMap), 102);
                    return;
                }
                return;
        }
    }
}
