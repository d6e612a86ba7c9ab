/*
 * Carries one feedback submission: a numeric type code, contact details and the feedback text.
 */
package com.fenlador.qingxiu.business.mine.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class FeedbackReq implements ProguardType {
    /**
     * 类型
     */
    public int type;
    /**
     * 邮箱
     */
    public String email;
    /**
     * 其它联系方式
     */
    public String otherContacts;
    /**
     * 反馈内容
     */
    public String content;
}
