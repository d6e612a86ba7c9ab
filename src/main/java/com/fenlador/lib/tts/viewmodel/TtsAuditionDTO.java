/*
 * Audition result. isSuccess only checks for status 200, and type says whether data holds a URL
 * (0) or audio data (1).
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsAuditionDTO implements ProguardType {
    // 状态码，200为成功
    public int status = 200;
    //0 音频url   1音频数据
    public int type = 0;
    public String data;
    public String statusText;

    public boolean isSuccess() {
        return status == 200;
    }
}
