/*
 * Describes one dubbing role. defaultRole builds a placeholder with the default name and a null
 * value and avatar, and isDefaultRole recognises it by name alone.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsAnchorRoleItemDTO implements ProguardType {
    public String name;
    public String value;
    public String avatar;

    public static TtsAnchorRoleItemDTO defaultRole() {
        TtsAnchorRoleItemDTO result = new TtsAnchorRoleItemDTO();
        result.name = "默认";
        result.value = null;
        result.avatar = null;
        return result;
    }

    /**
     * Comparing from the literal means a null name returns false instead of throwing.
     */
    public boolean isDefaultRole() {
        return "默认".equals(name);
    }

}
