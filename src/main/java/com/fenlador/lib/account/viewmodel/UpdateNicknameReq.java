/*
 * Request body carrying only the new nickname for a nickname update.
 */
package com.fenlador.lib.account.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class UpdateNicknameReq implements ProguardType {

    public String nickname;
}
