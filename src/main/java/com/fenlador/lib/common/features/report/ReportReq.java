package com.fenlador.lib.common.features.report;

import com.fenlador.lib.common.model.ProguardType;

/**
 * 报告.
 */
public class ReportReq implements ProguardType {
    // 问题类型
    public int type;
    // 描述
    public String content;
    // 联系方式
    public String email;
    // 其他联系方式
    public String otherContacts;
}
