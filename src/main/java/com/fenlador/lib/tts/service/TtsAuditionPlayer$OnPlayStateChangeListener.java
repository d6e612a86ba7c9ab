/*
 * Callback that receives an integer playback state each time the play state changes.
 */
package com.fenlador.lib.tts.service;

public interface TtsAuditionPlayer$OnPlayStateChangeListener
{
    void onPlayStateChanged(int state);
}
