/*
 * Forwards the buffering start and buffering end info events from the player to the owning
 * AudioPlayer's current delegate.
 */
package app.media;

import android.media.MediaPlayer;

/**
 * 播放器信息监听
 *
 *
 *
 */
public final class PlayerInfoListener implements MediaPlayer.OnInfoListener
{

    /**
     * 持有的播放器对象
     */
    public final AudioPlayer player;

    public PlayerInfoListener(AudioPlayer player)
    {
        this.player = player;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra)
    {
        // Buffering start is reported through delegate.onPrepared and buffering end through
        // delegate.onCompletion. Other info codes are ignored, and true is returned for every
        // event.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
        {
            if (this.player.delegate != null)
            {
                this.player.delegate.onPrepared();
            }
        }
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
        {
            if (this.player.delegate != null)
            {
                this.player.delegate.onCompletion();
            }
        }
        return true;
    }
}
