/*
 * Product record with an int id, five string fields and four double prices: iapPrice, originPrice,
 * realPrice and averagePrice.
 */
package com.fenlador.lib.tools.common;

import com.fenlador.lib.common.model.ProguardType;

public class ToolsVipProductBean implements ProguardType {
    public int id;
    public String tokens;
    public String promotion;
    public String title;
    public String code;
    public String name;
    public double iapPrice;
    public double originPrice;
    public double realPrice;
    public double averagePrice;
}
