package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

/**
 * Concrete subclass keeps PrilaTorMarqueBean as the element type, visible through reflection.
 */
public class PrilaTorMarqueList extends ArrayList<PrilaTorMarqueBean> implements ProguardType {
}
