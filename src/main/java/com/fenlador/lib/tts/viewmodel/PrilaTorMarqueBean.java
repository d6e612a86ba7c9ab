package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

/**
 * One line of marquee text, listed in PrilaTorMarqueList.
 */
public class PrilaTorMarqueBean implements ProguardType {
    public String content;
}
