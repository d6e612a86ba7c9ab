/*
 * Plays audition audio through a lazily created AuditionPlayer and reports results to a
 * TtsAuditionDelegate. play chooses a URL path or a base64 mp3 path by type. Both paths stop
 * current playback, reuse or rebuild the MediaPlayer, reset it, set the source and prepare it
 * synchronously. Failures reach the delegate through reportError, which first sends progress 500
 * through notifyProgress.
 */
package app.audition;

import android.media.MediaPlayer;

import app.callback2.ActionDispatcher;
import app.logging.StringUtils;

import com.fenlador.lib.tts.service.IAuditionService;
import com.fenlador.lib.tts.service.TtsAuditionDelegate;

import java.io.IOException;

public final class AuditionService implements IAuditionService {
    public boolean playing = false;
    // Set by stopAudition so replies that arrive later are dropped.
    public boolean cancelled = false;
    public TtsAuditionDelegate delegate;
    public AuditionPlayer player;
    public final ActionDispatcher stateListener = new ActionDispatcher(this,23);

    /**
     * Both delegate calls are skipped when no delegate is set; the 500 progress value goes out
     * before the ready callback carries the code and reason.
     */
    public final void reportError(int code, String reason) {
        notifyProgress(500);
        if (delegate!=null) {
            delegate.onAuditionReady(code, reason);
        }
    }

    /**
     * Plays the given source: type 0 treats it as an audio URL,
     * any other type as base64-encoded mp3 data.
     */
    public final void play(String source, int type) {
        // This dispatcher is installed as the play-state listener only when the AuditionPlayer is
        // first created; later calls reuse that player and its listener.
        ActionDispatcher listener = this.stateListener;
        boolean success = true;
        if (type == 0) {
            if (player == null) {
                player = new AuditionPlayer();
                player.setOnPlayStateChangeListener(listener);
            }
            AuditionPlayer auditionPlayer = player;
            if (!StringUtils.isEmpty(source)) {
                auditionPlayer.stopPlayback();
                // The MediaPlayer is null on first use and after stopPlayback released a playing
                // one; an existing idle player is kept and reused.
                if (auditionPlayer.player == null) {
                    auditionPlayer.player = new MediaPlayer();
                    auditionPlayer.player.setOnPreparedListener(auditionPlayer);
                    auditionPlayer.player.setOnCompletionListener(auditionPlayer.completionListener);
                }
                MediaPlayer mediaPlayer = auditionPlayer.player;
                try {
                    // reset returns a reused player to its idle state so that setDataSource is
                    // accepted; only IOException is caught, and it marks the call as failed.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(source);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    success = false;
                }
            } else {
                success = false;
            }
            if (!success) {
                reportError(500,"音频链接播放失败!");
            }
        } else {
            if (player == null) {
                player = new AuditionPlayer();
                player.setOnPlayStateChangeListener(listener);
            }
            AuditionPlayer auditionPlayer = player;
            if (!StringUtils.isEmpty(source)) {
                // Raw base64 is turned into a data URI, so "abc" becomes
                // "data:audio/mp3;base64,abc"; a value already starting with "data:" is passed
                // unchanged.
                if (!source.startsWith("data:")) {
                    source = "data:audio/mp3;base64,".concat(source);
                }
                auditionPlayer.stopPlayback();
                if (auditionPlayer.player == null) {
                    auditionPlayer.player = new MediaPlayer();
                    auditionPlayer.player.setOnPreparedListener(auditionPlayer);
                    auditionPlayer.player.setOnCompletionListener(auditionPlayer.completionListener);
                }
                MediaPlayer mediaPlayer = auditionPlayer.player;
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(source);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    success = false;
                }
            } else {
                success = false;
            }
            if (!success) {
                reportError(500,"音频数据播放失败!");
            }
        }
    }

    public final void notifyProgress(int progress) {
        if (delegate!=null) {
            delegate.onAuditionStateChanged(progress);
        }
    }
}
