/*
 * One voice node in a task, combining anchor and role identity with voice settings. Pitch and
 * speed use the item names rather than the request names.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

/**
 * 每个声音数据
 */
public class TtsTaskVoiceNodeItemBean implements ProguardType {

    /**
     * Starts true; anchorType starts at 0 and the role fields stay null until set.
     */
    public boolean aside = true;
    // 主播id
    public int anchorId;
    public int roleId;
    public int anchorType = 0;
    // 主播名
    public String anchorName;
    // 主播头像封面
    public String anchorAvatar;
    // 主播角色名
    public String roleName;
    public String roleValue;
    // 模板id
    public int templateId;
    // 模板名称
    public String templateName;
    // 播音的风格
    public float styleDegree = 1;
    // 音调，默认为0，表示原始音调
    public int pitch = 0;
    // 语速，默认是1.0
    public float speed = 1;
    // 音量，默认为100
    public int volume = 100;
    // 目标合成视频文本
    public String content;
}
