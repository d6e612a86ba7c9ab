/*
 * Public-field data holder for one purchasable product: identifiers, names, four prices as
 * doubles, a duration with its unit name, and token and promotion text.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

public class MeldeFenProductItemBean implements ProguardType {

    public int id;
    public String code;
    public String name;
    public String title;
    public double originPrice;
    public double realPrice;

    public double iapPrice;
    public double averagePrice;

    public int duration;
    public String durationUnitName;
    public String tokens;
    public String promotion;

}
