/*
 * Holds the voice settings and text for one voice and turns them into audition, draft-save and
 * task-add requests. cloneObject builds a fresh object and copies every field through init. The
 * three request builders copy the same seven fields, with pitch going to pitchRate and speed to
 * speechRate. The anchor fields and sampleRate never reach a request, and bgmId is left at each
 * request's own default.
 */
package com.fenlador.lib.tts.viewdata;

import app.logging.StringUtils;

import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.tts.viewmodel.TtsAuditionReq;
import com.fenlador.lib.tts.viewmodel.TtsDraftSaveReq;
import com.fenlador.lib.tts.viewmodel.TtsTaskAddReq;

/**
 * 每个声音数据
 */
public class TtsMultiVoiceItemData implements ProguardType {

    // 主播id
    public int anchorId;
    // 主播名
    public String anchorName;
    // 主播头像封面
    public String anchorAvatar;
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
    // 音频采样率，默认值为16000
    public int sampleRate = 16000;
    // 配音角色标识
    public String role;
    // 目标合成视频文本
    public String content;

    public TtsMultiVoiceItemData cloneObject() {
        TtsMultiVoiceItemData newObj = new TtsMultiVoiceItemData();
        newObj.init(this);
        return newObj;
    }

    /**
     * Field-by-field copy in which the strings are shared references. Any field added to the class
     * must also be added here, or clones and cloneObject results will lose it.
     */
    public void init(TtsMultiVoiceItemData src) {
        this.anchorId = src.anchorId;
        this.anchorName = src.anchorName;
        this.anchorAvatar = src.anchorAvatar;

        this.templateId = src.templateId;
        this.templateName = src.templateName;

        this.pitch = src.pitch;
        this.speed = src.speed;
        this.volume = src.volume;
        this.sampleRate = src.sampleRate;
        this.styleDegree = src.styleDegree;
        this.role = src.role;
        this.content = src.content;
    }

    /**
     * The same seven-field mapping is repeated in the two builders below, so a change to one
     * mapping usually needs all three.
     */
    public TtsAuditionReq newAuditionReq() {
        TtsAuditionReq result = new TtsAuditionReq();
        result.templateId = templateId;
        result.styleDegree = styleDegree;
        result.pitchRate = pitch;
        result.volume = volume;
        result.speechRate = speed;
        result.text = content;
        result.role = role;
        return result;
    }

    public TtsDraftSaveReq newDraftSaveReq() {
        TtsDraftSaveReq result = new TtsDraftSaveReq();
        result.templateId = templateId;
        result.styleDegree = styleDegree;
        result.pitchRate = pitch;
        result.volume = volume;
        result.speechRate = speed;
        result.text = content;
        result.role = role;
        return result;
    }

    /**
     * TtsTaskAddReq's own styleDegree default is 0, but this always overwrites it with the item's
     * value, which is 1 unless changed.
     */
    public TtsTaskAddReq newTaskAddReq() {
        TtsTaskAddReq result = new TtsTaskAddReq();
        result.templateId = templateId;
        result.styleDegree = styleDegree;
        result.pitchRate = pitch;
        result.volume = volume;
        result.speechRate = speed;
        result.text = content;
        result.role = role;
        return result;
    }

    public String pitchDesc() {
        // Pitch 0 shows the default label instead of a number, and speed uses two decimals. For
        // example, pitch 0, speed 1 and volume 100 gives the default label, 1.00 and 100.
        String value = StringUtils.format("语调：%s  语速：%.2f  音量：%d", pitch == 0 ? "默认" : "" + pitch, speed, volume);
        return value;
    }

    public String showName() {
        // A null anchor or template name prints as the word null, e.g. null-- followed by the
        // template name.
        return anchorName + "--" + templateName;
    }

}
