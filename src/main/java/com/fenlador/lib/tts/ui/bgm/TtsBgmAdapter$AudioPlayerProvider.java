/*
 * Package-private source of an AudioPlayer; BgmRefreshCallbacks implements it, and BgmViewHolder
 * calls it before it stops or plays audio.
 */
package com.fenlador.lib.tts.ui.bgm;

import app.media.AudioPlayer;

interface TtsBgmAdapter$AudioPlayerProvider {
    AudioPlayer getAudioPlayer();
}
