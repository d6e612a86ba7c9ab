package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

/**
 * 语音模板
 */
public class TtsAnchorTemplateDTO implements ProguardType {

    /**
     * Defaults match the voice items: pitch 0, speed 1, volume 100. anchorId is a String here,
     * unlike the int used elsewhere.
     */
    public int id;
    public String filepath;
    // 模板名字
    public String title;
    // 副标题
    public String subtitle;
    // 风格id
    public String styleId;
    // 样音的时间长度
    public int duration;

    // 音调，默认为0，表示原始音调
    public int pitchRate = 0;
    // 语速，默认是1.0
    public float speechRate = 1;
    // 音量，默认为100
    public int volume = 100;
    // imagePath 播音员封面
    public String imagePath;
    // content 文字内容
    public String content;

    // 主播id
    public String anchorId;
}
