package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

/**
 * 应用模板请求
 */
public class InspirationApplyReq implements ProguardType {

    /**
     * 模板code
     */
    public String code;
    /**
     * 原文内容
     */
    public String content;
}
