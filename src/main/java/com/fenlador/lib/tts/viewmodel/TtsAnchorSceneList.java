/*
 * A concrete ArrayList subclass, so the TtsAnchorSceneBean element type is fixed in the class.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

public class TtsAnchorSceneList extends ArrayList<TtsAnchorSceneBean> implements ProguardType {
}
