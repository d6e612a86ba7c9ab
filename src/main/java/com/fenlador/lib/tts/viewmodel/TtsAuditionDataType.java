/*
 * Names the two returned-data kinds as int constants: 0 for a URL, 1 for audio data.
 */
package com.fenlador.lib.tts.viewmodel;

public interface TtsAuditionDataType {
    // 返回的数据是一个url地址
    int url = 0;
    // 返回的数据是音频数据
    int data = 1;
}
