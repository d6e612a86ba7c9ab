/*
 * Full saved draft. It carries the voice settings under the request names pitchRate and
 * speechRate, plus role id, name and value, and the content with its length and version. Defaults
 * match the voice item: style 1, pitch 0, volume 100, speed 1 and sample rate 16000.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsDraftDetailData implements ProguardType {
    public String workId;
    // 文章标题
    public String title;
    // 主播id
    public int anchorId;
    // 主播名称
    public String anchorName;
    // 主播封面
    public String anchorAvatar;
    // 模板名称
    public String templateName;
    public int templateId;
    // 播音的风格
    public float styleDegree = 1;
    // 音调，默认为0，表示原始音调
    public int pitchRate = 0;
    // 音量，默认为100
    public int volume = 100;
    // 语速，默认是1.0
    public float speechRate = 1;
    // 音频采样率，默认值为16000
    public int sampleRate = 16000;
    // 内容版本
    public int contentVersion;
    // 角色id
    public int roleId;
    // 角色名称
    public String roleName;
    // 角色标识
    public String roleValue;
    // 更新时间
    public String updateTime;
    // 目标合成视频文本
    public String content;
    // 合成文字长度
    public int contentLength;
}
