/*
 * One id and name pair offered as a choice in the anchor search options.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsAnchorSearchOptionItem implements ProguardType {
    public int id;
    public String name;
}
