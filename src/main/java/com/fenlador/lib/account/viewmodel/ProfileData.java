/*
 * Editable profile fields; sex holds a Gender constant and starts as Gender.unknown (0).
 */
package com.fenlador.lib.account.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class ProfileData implements ProguardType {

    public String avatar;
    public String nickname;
    public int sex = Gender.unknown;
    public String bindInviterCode;

}
