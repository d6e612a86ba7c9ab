/*
 * Membership record: member and expired flags start false; start and end times are kept as
 * strings.
 */
package com.fenlador.lib.tools.common;

import com.fenlador.lib.common.model.ProguardType;

public class ToolsVipInfoBean implements ProguardType {
    public boolean member = false;
    public boolean expired = false;
    public String startTime;
    public String endTime;
}
