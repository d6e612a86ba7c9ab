/*
 * When asynchronous preparation finishes, starts playback and progress reporting for the owning
 * AudioPlayer.
 */
package app.media;

import android.media.MediaPlayer;

/**
 * 播放器可播放监听
 *
 *
 *
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener
{

    /**
     * 持有的播放器对象
     */
    public final AudioPlayer player;

    public PlayerPreparedListener(AudioPlayer player)
    {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp)
    {
        // set state to prepared
        this.player.setState(2);

        // The delegate sees state 2 and then state 3. progressTask is posted only after start(),
        // so its first read sees a running player.
        mp.start();
        this.player.handler.post(this.player.progressTask);

        // set state to playing
        this.player.setState(3);
    }

}
