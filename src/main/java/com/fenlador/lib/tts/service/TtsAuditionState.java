package com.fenlador.lib.tts.service;

/**
 * 试听状态
 */
public interface TtsAuditionState {
}
