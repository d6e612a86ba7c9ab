/*
 * Parameters for adding a custom anchor from a template, kept as private fields behind getters and
 * setters. Ids here are longs, while TtsMultiVoiceItemData uses ints. Pitch 0 and volume 100 match
 * the other voice beans.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsCustomAnchorAddParams implements ProguardType {
    /**
     * Both ids stay 0 and the text fields stay null until their setters are called.
     */
    private long templateId;
    //模板名称
    private String templateName;
    private long anchorId;
    //主播名称
    private String anchorName;
    //样句内容
    private String auditionText;
    //音调，默认为0，表示原始音调
    private int pitch = 0;
    //语速
    private float speed = 1.5f;
    //音量，默认为100
    private int volume = 100;

    public long getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAuditionText() {
        return auditionText;
    }

    public int getPitch() {
        return pitch;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getVolume() {
        return volume;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAuditionText(String auditionText) {
        this.auditionText = auditionText;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

}
