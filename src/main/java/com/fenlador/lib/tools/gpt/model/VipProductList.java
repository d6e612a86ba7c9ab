package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

/**
 * MeldeFenProductItemBean list.
 */
public class VipProductList extends ArrayList<MeldeFenProductItemBean>
        implements ProguardType {
}
