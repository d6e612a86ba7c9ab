/*
 * Save result: the draft's work id and its update time as a string.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsDraftSaveData implements ProguardType {
    public String workId;
    // 更新时间
    public String updateTime;
}
