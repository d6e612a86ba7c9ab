/*
 * Pairs a drawable resource id with a title.
 */
package com.fenlador.lib.tools.common;

import com.fenlador.lib.common.model.ProguardType;

public class ToolsVipEquityBean implements ProguardType {
    public int drawableRes;
    public String title;
}
