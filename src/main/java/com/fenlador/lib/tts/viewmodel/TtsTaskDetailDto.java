package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

/**
 * Mixes naming styles: pitch and speed as in TtsMultiVoiceItemData, and the role as roleId,
 * roleName and roleValue as in TtsDraftDetailData. taskStatusText is the display form of
 * taskStatus.
 */
public class TtsTaskDetailDto implements ProguardType {
    // 主播id
    public int anchorId;
    // 主播名字
    public String anchorName;
    // 主播封面
    public String anchorAvatar;
    public int templateId;
    // 模板名称
    public String templateName;
    // 模版语音地址
    public String audioPath;
    // 音频长度
    public int audioDuration;
    // 任务状态
    public int taskStatus;
    public String taskStatusText;
    // 任务标题
    public String title;
    // 播音的风格
    public float styleDegree = 1;
    // 音调，默认为0，表示原始音调
    public int pitch = 0;
    // 语速，默认是1.0
    public float speed = 1;
    // 音量，默认为100
    public int volume = 100;
    // 音频采样率，默认值为16000
    public int sampleRate = 16000;
    // 代码
    public String code;
    // 目标合成视频文本
    public String content;
    // 合成文字长度
    public int contentLength;
    // 内容版本
    public int contentVersion;
    // 角色id
    public int roleId;
    // 角色名称
    public String roleName;
    // 角色标识
    public String roleValue;
}
