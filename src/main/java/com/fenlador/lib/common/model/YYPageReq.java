package com.fenlador.lib.common.model;

/**
 * 带分页的请求参数
 */
public class YYPageReq implements ProguardType {

    /**
     * 当前第几页
     */
    public int page;

    /**
     * 每页多少条
     */
    public int pageSize = 20;

}
