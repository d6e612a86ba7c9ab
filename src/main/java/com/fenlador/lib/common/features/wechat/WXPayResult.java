/*
 * Result holder whose isSuccess is true only when code equals the WeChat SDK's
 * BaseResp.ErrCode.ERR_OK.
 */
package com.fenlador.lib.common.features.wechat;

import com.fenlador.lib.common.model.ProguardType;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayResult implements ProguardType {
    public int code;
    public String message;

    public boolean isSuccess() {
        return code == BaseResp.ErrCode.ERR_OK;
    }
}
