/*
 * Holds the tools home menu configuration: a list of menu entries plus a layout number. The layout
 * number reads as 1 when it was never set.
 */
package com.fenlador.lib.tools.home.model;

import com.fenlador.lib.common.model.ProguardType;

import java.util.List;

/**
 * 工具箱菜单-菜单配置
 */
public class ToolsHomeConfig implements ProguardType {

    private List<ToolsHomeMenuBean> menus;
    private int layout = 1;

    public List<ToolsHomeMenuBean> getMenus() {
        return menus;
    }

    public int getLayout() {
        return layout;
    }

    public void setMenus(List<ToolsHomeMenuBean> menus) {
        this.menus = menus;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }
}
