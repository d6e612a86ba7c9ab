/*
 * Summary row for one saved draft: work id, title, update time as a string, text length, and the
 * anchor's id and name and template name.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsDraftBean implements ProguardType {
    public String workId;
    // 文章标题
    public String title;
    // 更新时间
    public String updateTime;
    // 合成文字长度
    public int length;
    // 主播id
    public int anchorId;
    // 主播名称
    public String anchorName;
    // 模板名称
    public String templateName;
}
