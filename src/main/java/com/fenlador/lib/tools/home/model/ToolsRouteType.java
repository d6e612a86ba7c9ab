package com.fenlador.lib.tools.home.model;

/**
 * 工具箱菜单-跳转类型
 */
public interface ToolsRouteType {

}
