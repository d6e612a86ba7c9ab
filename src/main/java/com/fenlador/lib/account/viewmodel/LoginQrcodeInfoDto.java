/*
 * Serializable carrier of one field: the description of the submitting device.
 */
package com.fenlador.lib.account.viewmodel;

import java.io.Serializable;

public class LoginQrcodeInfoDto implements Serializable {
    /**
     * 提交验证的设备描述
     */
    public String clientDesc;

}
