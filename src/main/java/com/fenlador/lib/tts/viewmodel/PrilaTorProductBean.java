/*
 * Describes one purchasable product: code, id, names, promotion text, level, count, unit, and
 * real, original and average prices held as doubles.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class PrilaTorProductBean implements ProguardType {

    public String code;
    public int id;
    public String name;
    public String title;
    public String promotion;
    public int vipLevel;
    public int count;

    public double realPrice;
    public double originPrice;
    public double averagePrice;

    public String unitName;


}
