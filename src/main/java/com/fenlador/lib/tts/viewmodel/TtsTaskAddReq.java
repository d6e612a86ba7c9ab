/*
 * Task creation request. Here styleDegree defaults to 0, unlike 1 in the other requests, version
 * starts at 1, and the boxed bgmId stays null until set.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsTaskAddReq implements ProguardType {
    public String title;
    public String text;
    // * 模板id
    public int templateId;
    // * 底板音乐id
    public Integer bgmId;
    // * 配音角色标识
    public String role;
    // * 播音的风格
    public float styleDegree;
    // * 音调，默认为0，表示原始音调
    public int pitchRate = 0;
    // * 语速，默认是1.0
    public float speechRate = 1;
    // * 音量，默认为100
    public int volume = 100;
    public int version = 1;
}
