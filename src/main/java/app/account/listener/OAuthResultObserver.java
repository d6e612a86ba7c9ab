/*
 * Turns an OAuth callback notification into a WeChat login request. The code and state from the
 * callback are put in a map and sent through the fragment's wechatLoginHelper under request code
 * 103. MultiModePresenter then stores the result of that request as the logged-in account.
 */
package app.account.listener;

import com.fenlador.lib.account.api.LibAccountApis;
import com.fenlador.lib.account.ui.fragment.ThirdPartyLoginFragment;
import com.fenlador.uikit.kvo.NotificationObserver;
import wechat.OAuthCallback;

import java.util.HashMap;

public final class OAuthResultObserver implements NotificationObserver {
    public final ThirdPartyLoginFragment fragment;

    public OAuthResultObserver(ThirdPartyLoginFragment thirdPartyLoginFragment) {
        this.fragment = thirdPartyLoginFragment;
    }

    @Override
    public final void onNotification(Object obj, String str) {
        // Notifications carrying any other object, including null, are ignored; the string
        // argument is never read.
        if (obj instanceof OAuthCallback) {
            OAuthCallback oAuthCallback = (OAuthCallback) obj;
            // wechatLoginHelper must be a login-mode MultiModePresenter, because its model is cast
            // to LibAccountApis below.
            MultiModePresenter multiModePresenter = this.fragment.wechatLoginHelper;
            String code = oAuthCallback.code;
            String state = oAuthCallback.state;
            multiModePresenter.getClass();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", code);
            hashMap.put("state", state);
            multiModePresenter.z(((LibAccountApis) multiModePresenter.model).loginByWechat(hashMap), 103);
        }
    }
}
