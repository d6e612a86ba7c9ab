/*
 * Full detail of one task plus its result. TaskResultBean keeps the task duration and a list of
 * timed sentences, and turns that list into three forms: SRT text with numbered cues, plain text
 * with one line per sentence, or an SrtBean whose items copy each sentence's times and text.
 * Status and input type are boxed Integers, so they may be null.
 */
package com.fenlador.lib.tools.asr.viewmodel;

import app.logging.StringUtils;

import com.fenlador.lib.common.features.srt.SrtBean;
import com.fenlador.lib.common.features.srt.SrtTimeFormat;
import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

public class AsrTaskDetailData implements ProguardType {
    /**
     * One sentence with its times; beginTime and endTime are milliseconds, as both SRT conversions
     * pass them on as millis.
     */
    public static class SentenceItemBean implements ProguardType {
        public int channelId;
        public int beginTime;
        public int endTime;
        /**
         * 文本
         */
        public String text;
    }

    public static class TaskResultBean implements ProguardType {
        /**
         * 时长
         */
        public int duration;
        public ArrayList<SentenceItemBean> sentences;

        /** 解析成srt文本 */
        public String parseSrtText() {
            ArrayList<SentenceItemBean> sentences = this.sentences;
            // No sentences gives an empty string, not a cue list.
            if (sentences == null || sentences.isEmpty()) {
                return "";
            }
            StringBuilder content = new StringBuilder();
            for (int i = 0, size = sentences.size(); i < size; i++) {
                SentenceItemBean sentence = sentences.get(i);
                long start = sentence.beginTime, end = sentence.endTime;
                String text = sentence.text;
                // Each cue is index, time line, text and a blank line, numbered from 1; e.g. i=0
                // with times 1200 and 3400 and text hi gives 1, then formatMillis(1200) -->
                // formatMillis(3400), then hi. A null text is written as null.
                content.append((i + 1) + "\n"
                        + StringUtils.format("%s --> %s",
                        SrtTimeFormat.formatMillis(start),
                        SrtTimeFormat.formatMillis(end)) + "\n"
                        + text + "\n\n");
            }
            return content.toString();
        }

        /** 获取纯文本，即没有时间轴的内容 */
        public String parsePureText() {
            ArrayList<SentenceItemBean> sentences = this.sentences;
            if (sentences == null || sentences.isEmpty()) {
                return "";
            }
            StringBuilder content = new StringBuilder();
            for (SentenceItemBean sentence : sentences) {
                // Every sentence, the last included, ends with a newline; a null text appends
                // null.
                content.append(sentence.text).append("\n");
            }
            return content.toString();
        }

        /** 结果转换为SRT格式对象 */
        public SrtBean convertToSrt() {
            SrtBean bean = new SrtBean();
            // Duration is copied even when there are no sentences; srtList is only assigned when
            // at least one exists.
            bean.duration = duration;
            ArrayList<SentenceItemBean> sentences = this.sentences;
            if (sentences != null && sentences.size() > 0) {
                ArrayList<SrtBean.SrtItem> srtList = new ArrayList<>();
                for (SentenceItemBean item : sentences) {
                    SrtBean.SrtItem srtItem = new SrtBean.SrtItem();
                    srtItem.beginMillis = item.beginTime;
                    srtItem.endMillis = item.endTime;
                    srtItem.text = item.text;
                    srtList.add(srtItem);
                }
                bean.srtList = srtList;
            }
            return bean;
        }
    }

    /**
     * 转写任务id
     */
    public String taskCode;
    /**
     * 任务标题
     */
    public String title;
    /**
     * 任务状态
     */
    public Integer taskStatus;
    /**
     * 任务状态描述
     */
    public String taskStatusText;
    public Integer inputType;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 任务结果
     */
    public TaskResultBean result;
}
