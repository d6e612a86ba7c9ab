/*
 * Holds a usage type code and a script id for a usage log entry.
 */
package com.fenlador.lib.tools.zalvalix.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class UsageLogReq implements ProguardType {
    public int type;
    public long scriptId;
}
