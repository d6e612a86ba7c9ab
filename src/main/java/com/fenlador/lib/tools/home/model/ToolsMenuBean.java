/*
 * Raw server menu item; ToolsMenuData resolves value into a ToolsMenuType.
 */
package com.fenlador.lib.tools.home.model;

import com.fenlador.lib.common.model.ProguardType;

public class ToolsMenuBean implements ProguardType {

    public String title, value, subtitle;
    public String badge;
}
