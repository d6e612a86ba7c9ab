/*
 * Pairs a draft's details with its anchor's details; both stay null until set.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsWorkEditingData implements ProguardType {
    public TtsDraftDetailData workDetails;
    public TtsAnchorDetailsData anchorDetails;
}
