/*
 * Stores a route path together with its numeric type as private fields.
 */
package com.fenlador.lib.tools.home.model;

import com.fenlador.lib.common.model.ProguardType;

/**
 * 工具箱菜单-跳转路由
 */
public class ToolsRouteBean implements ProguardType {

    private String path;
    private int type;
}
