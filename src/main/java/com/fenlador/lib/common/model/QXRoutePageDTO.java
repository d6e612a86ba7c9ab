/*
 * Describes a routed page target with its login and version requirements.
 */
package com.fenlador.lib.common.model;

public class QXRoutePageDTO implements ProguardType {
    public String pageType;
    public String pageUrl;
    public boolean needLogin;
    public int requireBuild;
    public String requireVersion;
}
