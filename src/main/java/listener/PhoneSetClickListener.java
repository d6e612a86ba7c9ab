/*
 * Click handler for the set-phone screen. Action 0 goes back. Any other action checks that both
 * fields are filled, then sends the phone and SMS code to setPhone, with the result handled by
 * code 19 on the activity.
 */
package listener;

import android.view.View;

import com.fenlador.lib.account.api.LibAccountApis;
import com.fenlador.lib.account.ui.fragment.ACPhoneSetActivity;

import java.util.HashMap;

import app.callback.MultiCallbackHandler;
import app.logging.StringUtils;
import app.logging.ToastUtils;

/**
 * Set-phone screen: action 0 goes back, any other action binds the phone with the SMS code.
 */
public final class PhoneSetClickListener implements View.OnClickListener {
    public final ACPhoneSetActivity activity;
    public final int action;

    public PhoneSetClickListener(ACPhoneSetActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // The phone is checked before the code, and only the first empty field's tip
                // shows. For example, with both fields empty only the phone tip appears.
                if (StringUtils.isEmptyText(activity.phoneEdit.getText())) {
                    ToastUtils.showTip("手机号不能为空");
                } else if (StringUtils.isEmptyText(activity.smsCodeEdit.getText())) {
                    ToastUtils.showTip("短信验证码不能为空");
                } else {
                    // Both values are sent as strings converted from the edit texts' current
                    // contents.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", String.valueOf(activity.phoneEdit.getText()));
                    map.put("smsCode", String.valueOf(activity.smsCodeEdit.getText()));
                    MultiCallbackHandler.enqueue(LibAccountApis.api.setPhone(map), true, new MultiCallbackHandler(activity, 19));
                }
                break;
        }
    }
}
