/*
 * One synthesis task row. Length and create time arrive as strings, and status pairs a numeric
 * code with a display name.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsTaskBean implements ProguardType {
    public String code;
    // 任务标题
    public String title;
    public String filepath;
    // 文章长度
    public String length;
    // 主播名称
    public String anchorName;
    public int status;
    public String statusName;
    // 播音风格名称
    public String styleName;
    // 背景音乐地址
    public String audioBgmPath;
    // 创建时间
    public String createTime;
}
