/*
 * Receives WeChat SDK payment callbacks and passes the pay result code to
 * WxApiProvider.handlePayResponse. It gets its IWXAPI from WxApiProvider in onCreate, feeds the
 * launch intent and each new intent to handleIntent with itself as the handler, and finishes after
 * every response.
 */
package com.fenlador.qingxiu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import wechat.WxApiProvider;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WxApiProvider.getInstance().createApi(this);
        try {
            // A failure while reading the launch intent is only printed, and the activity is left
            // open.
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        baseResp.getType();
        // Only pay responses are acted on; any other type falls through to finish without being
        // handled.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxApiProvider.handlePayResponse(baseResp.errCode);
        }
        finish();
    }
}
