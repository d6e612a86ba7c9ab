/*
 * Both membership flags are false by default, and the start and end times are kept as plain
 * strings.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

/**
 * GPT member info.
 */
public class MeldeFenBean implements ProguardType {

    public boolean member = false;
    public boolean expired = false;
    public String startTime;
    public String endTime;
}
