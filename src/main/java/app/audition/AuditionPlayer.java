/*
 * Wraps one MediaPlayer for audition playback and reports play state codes to an optional
 * listener: onPrepared reports 3 and then starts the player, and stopPlayback reports 0 after
 * stopping, resetting and releasing it.
 */
package app.audition;

import android.media.MediaPlayer;

import app.media.CompletionListener;

import com.fenlador.lib.tts.service.TtsAuditionPlayer$OnPlayStateChangeListener;

public final class AuditionPlayer implements MediaPlayer.OnPreparedListener {
    public MediaPlayer player;
    public final CompletionListener completionListener = new CompletionListener(this,1);
    public TtsAuditionPlayer$OnPlayStateChangeListener listener;

    public final void stopPlayback() {
        // A player that exists but is not playing is neither stopped nor released, and no state is
        // reported.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            player.release();
            if (listener != null) {
                // state 0: playback stopped
                listener.onPlayStateChanged(0);
            }
            player = null;
        }
    }

    public void setOnPlayStateChangeListener(TtsAuditionPlayer$OnPlayStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (listener != null) {
            // state 3: prepared, playback starts
            listener.onPlayStateChanged(3);
        }
        mediaPlayer.start();
    }
}
