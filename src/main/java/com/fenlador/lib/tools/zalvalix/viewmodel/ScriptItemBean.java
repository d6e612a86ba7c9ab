/*
 * One script entry with its id, title, text and update time; being Serializable, it can be put
 * into a Bundle.
 */
package com.fenlador.lib.tools.zalvalix.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

import java.io.Serializable;

public class ScriptItemBean implements ProguardType, Serializable {
    public int id;
    public String title;
    public String text;
    public String updateTime;
}
