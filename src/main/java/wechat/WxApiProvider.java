package wechat;

import android.app.Activity;
import android.content.Context;

import com.fenlador.lib.common.features.wechat.WXPayResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import notification.NotificationCenter;

/**
 * Holds the WeChat OpenSDK api for login and pay, and posts pay results.
 */
public final class WxApiProvider {
    /**
     * Placeholder, like the Bugly id: the real WeChat app id is not part of the source.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WxApiProvider instance;

    public IWXAPI api;

    public static synchronized WxApiProvider getInstance() {
        if (instance == null) {
            instance = new WxApiProvider();
        }
        return instance;
    }

    /**
     * The api an entry activity uses to read WeChat's result intent.
     */
    public IWXAPI createApi(Activity activity) {
        return WXAPIFactory.createWXAPI(activity, APP_ID, false);
    }

    public IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    public static void handlePayResponse(int errCode) {
        WXPayResult result = new WXPayResult();
        result.code = errCode;
        NotificationCenter.post(result, "wx.pay.response.notification");
    }
}
