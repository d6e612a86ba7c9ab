/*
 * Mutable holder of one synthesis setup: template, role, pitch, speed, volume, style degree, text
 * and an optional background track. Callers fill it from an anchor template with set, attach or
 * drop music with setBgm and removeBgm, then copy it into one of three request objects: audition,
 * task add or draft save. The three builders copy the same fields, except that the audition
 * request leaves out title. None of them copies source, sampleRate or templateName, and bgmId is
 * filled only while a track is attached.
 */
package com.fenlador.lib.tts.service;

import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.tts.viewdata.TtsBgmParam;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.lib.tts.viewmodel.TtsAuditionReq;
import com.fenlador.lib.tts.viewmodel.TtsDraftSaveReq;
import com.fenlador.lib.tts.viewmodel.TtsTaskAddReq;

public class TtsParam implements ProguardType {
    public String title;        // 草稿名称

    /**
     * Defaults to 1 and is not copied into any request; it only shows up in toString.
     */
    public int source = 1;

    public int templateId;
    public String templateName;
    public String role;
    public int pitch    = 0;
    public float speed  = 1.0f;
    public int volume   = 100;
    /**
     * Appears only in toString and is not sent in any request.
     */
    public int sampleRate = 16000;
    public float styleDegree = 1.0f;    // 情绪强度
    public String content;

    /**
     * Null means no background music; the request builders then leave bgmId at the request's own
     * default.
     */
    private TtsBgmParam mBgmParam;

    public TtsParam() { }

    public void set(TtsAnchorTemplateDTO dto) {
        // A null template leaves every field as it was.
        if (dto == null) return;

        this.templateId   = dto.id;
        this.templateName = dto.title;

        pitch   = dto.pitchRate;
        volume  = dto.volume;
        // Speed is floored at 0.5: a template rate of 0.3 gives 0.5, and 1.2 stays 1.2.
        speed   = Math.max(.5f, dto.speechRate);
        // Switching template resets the emotion strength to 1.0, while role, content and title
        // keep their values.
        styleDegree = 1.0f;
    }

    public void setBgm(int bgmId, String bgmName) {
        // An existing track object is reused, so a second call overwrites its id and name.
        if (mBgmParam == null) {
            mBgmParam = new TtsBgmParam();
        }

        mBgmParam.setBgmId(bgmId);
        mBgmParam.setBgmName(bgmName);
    }

    public void removeBgm() {
        mBgmParam = null;
    }

    /**
     * Builds the audition request; unlike the task and draft builders, it does not copy title.
     */
    public TtsAuditionReq newAuditionReq() {
        TtsAuditionReq params = new TtsAuditionReq();

        params.templateId = templateId;
        params.styleDegree = styleDegree;
        params.pitchRate = pitch;
        params.volume = volume;
        params.speechRate = speed;
        params.role = role;
        params.text = content;

        // Only an attached track contributes bgmId; after removeBgm the field keeps the request's
        // default.
        if (mBgmParam != null) {
            params.bgmId = mBgmParam.getBgmId();
        }

        return params;
    }

    /**
     * Builds the task-add request from the same fields as the draft request, title included.
     */
    public TtsTaskAddReq newTaskAddReq() {
        TtsTaskAddReq params = new TtsTaskAddReq();

        params.title = title;
        params.templateId = templateId;
        params.styleDegree = styleDegree;
        params.pitchRate = pitch;
        params.volume = volume;
        params.speechRate = speed;
        params.text = content;
        params.role = role;

        if (mBgmParam != null) {
            params.bgmId = mBgmParam.getBgmId();
        }

        return  params;
    }

    /**
     * Builds the draft-save request; it carries exactly the fields the task-add request does.
     */
    public TtsDraftSaveReq newDraftSaveReq() {
        TtsDraftSaveReq params = new TtsDraftSaveReq();

        params.title = title;
        params.templateId = templateId;
        params.styleDegree = styleDegree;
        params.pitchRate = pitch;
        params.volume = volume;
        params.speechRate = speed;
        params.text = content;
        params.role = role;

        if ( mBgmParam != null ) {
            params.bgmId = mBgmParam.getBgmId();
        }

        return params;
    }

    @Override
    public String toString() {
        return "TtsParam{" +
                "title='" + title + '\'' +
                ", source=" + source +
                ", templateId=" + templateId +
                ", templateName='" + templateName + '\'' +
                ", pitch=" + pitch +
                ", speed=" + speed +
                ", volume=" + volume +
                ", sampleRate=" + sampleRate +
                ", styleDegree=" + styleDegree +
                ", content='" + content + '\'' +
                ", mBgmParam=" + mBgmParam +
                '}';
    }
}
