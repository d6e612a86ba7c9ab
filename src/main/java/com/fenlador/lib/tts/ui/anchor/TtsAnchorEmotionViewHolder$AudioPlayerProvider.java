/*
 * Lets an emotion cell obtain an AudioPlayer from whatever object implements this interface.
 */
package com.fenlador.lib.tts.ui.anchor;

import app.media.AudioPlayer;

public interface TtsAnchorEmotionViewHolder$AudioPlayerProvider {
    AudioPlayer getAudioPlayer();
}
