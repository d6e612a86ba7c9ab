/*
 * Holds one scene's int id and name, as listed in TtsAnchorDetailsData.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsAnchorSceneItemDTO implements ProguardType {
    public int id;
    public String name;
}
