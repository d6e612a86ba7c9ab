/*
 * Draft save request. newDraftSaveReq fills the voice fields, role and text, while workId and
 * title are left for the caller to set.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsDraftSaveReq implements ProguardType {

    // 工作id
    public String workId;
    // 文章标题
    public String title;
    public int templateId;
    // 播音的风格
    public float styleDegree = 1;
    // 音调，默认为0，表示原始音调
    public int pitchRate = 0;
    // 音量，默认为100
    public int volume = 100;
    // 语速，默认是1.0
    public float speechRate = 1;

    /**
     * Boxed, so it stays null until set.
     */
    public Integer bgmId;
    public String role;
    public String text;

}
