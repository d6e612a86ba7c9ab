/*
 * Groups the selectable anchor search options into five lists of id and name pairs: scene, AI
 * level, language, sex and sort. Each list is null until set.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

public class TtsAnchorSearchOptionsData implements ProguardType {

    public ArrayList<TtsAnchorSearchOptionItem> sceneTagList;
    public ArrayList<TtsAnchorSearchOptionItem> aiLevelTagList;
    public ArrayList<TtsAnchorSearchOptionItem> languageTagList;
    public ArrayList<TtsAnchorSearchOptionItem> sexTagList;
    public ArrayList<TtsAnchorSearchOptionItem> sortTagList;
}
