/*
 * Describes one background music track with its id, name, file path and duration.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsBgmBean implements ProguardType {
    public int id;
    // 音频名称
    public String name;
    public String filepath;

    // 底板音乐的时间长度
    public int duration;
}
