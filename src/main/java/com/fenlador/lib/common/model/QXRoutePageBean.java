/*
 * Plain field holder for a route target: page type, url, login need and minimum build or version.
 */
package com.fenlador.lib.common.model;

public class QXRoutePageBean implements ProguardType {
    public String pageType;
    public boolean needLogin;
    /**
     * 路由地址
     */
    public String pageUrl;
    public int requireBuild;
    /**
     * 要求最低版本
     */
    public String requireVersion;

}
