package com.fenlador.lib.tts.enums;

/**
 * 语音合成来源
 */
public interface TtsSource {
}
