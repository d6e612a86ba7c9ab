package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

/**
 * Concrete subclass keeps PrilaTorProductBean as the element type, visible through reflection.
 */
public class PrilaTorProductList extends ArrayList<PrilaTorProductBean> implements ProguardType {
}
