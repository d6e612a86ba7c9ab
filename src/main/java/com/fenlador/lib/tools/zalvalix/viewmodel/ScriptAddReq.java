/*
 * Holds the title and text sent when adding a script.
 */
package com.fenlador.lib.tools.zalvalix.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class ScriptAddReq implements ProguardType {
    public String title;
    public String text;
}
