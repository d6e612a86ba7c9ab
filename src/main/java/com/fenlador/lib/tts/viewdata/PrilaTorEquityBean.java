/*
 * Holds an icon resource id and a title, both set by the constructor and kept as public fields.
 */
package com.fenlador.lib.tts.viewdata;

import com.fenlador.lib.common.model.ProguardType;

public class PrilaTorEquityBean implements ProguardType {

    public int iconRes;
    public String title;

    public PrilaTorEquityBean(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
