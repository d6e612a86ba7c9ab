/*
 * Plain bean for one tools home menu entry, holding display texts, an icon path and size, a route
 * path with a numeric route type, a login flag and hot-marker fields. Values are read and written
 * only through the getters and setters.
 */
package com.fenlador.lib.tools.home.model;

import com.fenlador.lib.common.model.ProguardType;

/**
 * 工具箱菜单-菜单项
 */
public class ToolsHomeMenuBean implements ProguardType {

    private String title;
    private String subtitle;

    private String iconPath; // 入口图标
    /**
     * Stays 0 unless a value is assigned.
     */
    private int iconSize = 0; // 入口图标大小

    private String routePath; // 跳转地址
    /**
     * Stays 0 unless set, so an entry without an explicit type reports type 0.
     */
    private int routeType = 0; // 跳转类型

    /**
     * Defaults to false when the field is never set.
     */
    private boolean loginRequire = false; // 是否需要登录
    /**
     * Stored as an int rather than a boolean, with 0 as its default.
     */
    private int hot = 0;

    private String hotIcon;
    private String hotText;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getRoutePath() {
        return routePath;
    }

    public int getRouteType() {
        return routeType;
    }

    public boolean isLoginRequire() {
        return loginRequire;
    }

    public int getHot() {
        return hot;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getHotText() {
        return hotText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public void setLoginRequire(boolean loginRequire) {
        this.loginRequire = loginRequire;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public void setHotText(String hotText) {
        this.hotText = hotText;
    }
}
