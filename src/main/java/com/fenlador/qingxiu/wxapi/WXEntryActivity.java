/*
 * Receives the results that the WeChat SDK delivers back into the app and turns them into app
 * events. On creation and on each new intent it gets an IWXAPI from WxApiProvider and passes the
 * intent to handleIntent with this activity as the handler, which leads the SDK to call onResp.
 * onResp posts an auth code and state through NotificationCenter, or forwards a pay result code to
 * WxApiProvider, and then finishes the activity.
 */
package com.fenlador.qingxiu.wxapi;

import app.logging.StringUtils;
import app.logging.ToastUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import wechat.OAuthCallback;
import wechat.WxApiProvider;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import notification.NotificationCenter;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WxApiProvider.getInstance().createApi(this);
        // A failure while reading the launch intent is only printed, and nothing in this path
        // calls finish.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, not the one that first
        // launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        int errorCode = baseResp.errCode;
        baseResp.getType();
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // getType has confirmed an auth response, which the SDK delivers as a SendAuth.Resp.
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String code = resp.code;
            String state = resp.state;
            OAuthCallback callback = new OAuthCallback();
            callback.code = code;
            callback.state = state;
            // The callback is posted whatever errStr holds, so listeners get it even when
            // authorization reported an error; the toast only adds a visible message.
            NotificationCenter.post(callback, "wx.auth.response.notification");
            if (StringUtils.isNotEmpty(baseResp.errStr)) {
                // WeChat响应微信授权发生错误
                ToastUtils.show("微信授权：" + baseResp.errStr);
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Pay results that arrive here go through the same handler that WXPayEntryActivity
            // uses.
            WxApiProvider.handlePayResponse(baseResp.errCode);
        }
        // Reached for every response type, including ones matched by neither branch, so each
        // response closes the activity.
        finish();
    }
}
