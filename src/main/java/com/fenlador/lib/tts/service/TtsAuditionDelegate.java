/*
 * Callbacks that deliver a template id with its audition audio path, and integer audition state
 * changes.
 */
package com.fenlador.lib.tts.service;

/**
 * 试听需要互动的组件均需实现该接口
 */
public interface TtsAuditionDelegate {

    void onAuditionReady(int templateId, String audioPath);

    void onAuditionStateChanged(int state);
}
