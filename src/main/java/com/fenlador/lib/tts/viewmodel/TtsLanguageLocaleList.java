/*
 * An ArrayList of TtsAnchorSearchOptionItem entries under its own named type.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

public class TtsLanguageLocaleList extends ArrayList<TtsAnchorSearchOptionItem> implements ProguardType {
}
