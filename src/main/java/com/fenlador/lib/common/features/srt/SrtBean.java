/*
 * Serializable subtitle track made of a total duration and an ordered list of timed text cues,
 * each with start and end times in milliseconds.
 */
package com.fenlador.lib.common.features.srt;

import com.fenlador.lib.common.model.ProguardType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * srt字幕文件
 */
public class SrtBean implements ProguardType, Serializable {

    /**
     * srt总时长
     */
    public int duration;
    /**
     * srt条目列表
     */
    public ArrayList<SrtItem> srtList;


    /**
     * 是否有效
     */
    public boolean valid() {
        // A null list and an empty list both count as invalid, so a track with a duration but no
        // cues returns false.
        return srtList != null && srtList.size() > 0;
    }


    /**
     * srt文件条目
     */
    public static class SrtItem implements ProguardType, Serializable {
        public String text;
        /**
         * 滚动播放的开始时间，单位：毫秒
         */
        public int beginMillis;
        /**
         * 滚动播放的结束时间，单位：毫秒
         */
        public int endMillis;
    }
}
