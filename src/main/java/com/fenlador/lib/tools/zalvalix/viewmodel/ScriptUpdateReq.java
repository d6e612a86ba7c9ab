/*
 * Holds a script id with the new title and text for updating that script.
 */
package com.fenlador.lib.tools.zalvalix.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class ScriptUpdateReq implements ProguardType {
    public int scriptId;
    public String title;
    public String text;
}
