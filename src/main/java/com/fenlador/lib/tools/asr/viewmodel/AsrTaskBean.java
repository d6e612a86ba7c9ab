/*
 * One task row of the list, with plain int fields that default to 0; a taskStatus of 0 is what
 * lets the row's option sheet enable details.
 */
package com.fenlador.lib.tools.asr.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class AsrTaskBean implements ProguardType {
    /**
     * 任务id
     */
    public String taskCode;
    /**
     * 任务标题
     */
    public String taskTitle;
    /**
     * 任务状态
     */
    public int taskStatus;
    /**
     * 状态描述
     */
    public String taskStatusText;
    /**
     * 音频时长
     */
    public int audioDuration;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 音频来源
     */
    public int inputType;
}
