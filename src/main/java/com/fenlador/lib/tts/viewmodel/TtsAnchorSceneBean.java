/*
 * Holds one scene's boxed id and name, the element type of TtsAnchorSceneList.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsAnchorSceneBean implements ProguardType {
    public Long id;
    public String name;
}
