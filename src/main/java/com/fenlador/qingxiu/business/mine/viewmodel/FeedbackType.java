package com.fenlador.qingxiu.business.mine.viewmodel;

/**
 * 用户反馈类型:
 * 0 其它
 * 1 功能建议
 * 2 问题反馈
 * 3 违法举报
 */
public interface FeedbackType {
    /**
     * 其它
     */
    public static final int other = 0;
    /**
     * 功能建议
     */
    public static final int advice = 1;
    /**
     * 问题反馈
     */
    public static final int problem = 2;
    /**
     * 违法举报
     */
    public static final int report = 3;
}
