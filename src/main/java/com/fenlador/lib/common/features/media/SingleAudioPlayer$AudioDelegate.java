/*
 * Callbacks an audio player uses to report position, progress, readiness and completion to its
 * owner.
 */
package com.fenlador.lib.common.features.media;

public interface SingleAudioPlayer$AudioDelegate {
    void onPositionChanged(int position);
    void onPlaybackUpdate(float playProgress, int playTime, int totalTime);
    void onPrepared();
    void onCompletion();
}
