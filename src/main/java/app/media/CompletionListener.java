/*
 * Handles the end of playback for one of two owners, chosen by kind. With kind 0 the owner is an
 * AudioPlayer whose player is torn down; with any other value the owner is an AuditionPlayer whose
 * player is stopped and reset but kept. The owner's runtime type must match kind, or the cast
 * throws ClassCastException.
 */
package app.media;

import android.media.MediaPlayer;

import app.audition.AuditionPlayer;

/**
 * 播放器播放完成监听
 *
 *
 *
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener
{

    public final int kind;

    public final Object owner;

    public CompletionListener(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp)
    {
        switch (kind)
        {

            case 0:
            {
                // release player and set state to completed
                try
                {
                    // Cancels progress posting, then stops, resets and releases the player, and
                    // nulls the reference so later stop() calls return early.
                    AudioPlayer player = (AudioPlayer) owner;
                    player.handler.removeCallbacks(player.progressTask);
                    player.mediaPlayer.stop();
                    player.mediaPlayer.reset();
                    player.mediaPlayer.release();
                    player.mediaPlayer = null;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    // Runs even if teardown threw. Completed (5) is reported before the delegate
                    // is cleared, so the delegate receives this last update; position is left
                    // unchanged.
                    AudioPlayer player = (AudioPlayer) owner;
                    player.setState(5);
                    player.currentSource = null;
                    player.delegate = null;
                }
                break;
            }

            default:
            {
                // The listener hears state 5 before the player is stopped and reset. The player
                // object is kept for reuse, not released.
                AuditionPlayer player = (AuditionPlayer) owner;
                if (player.listener != null)
                {
                    player.listener.onPlayStateChanged(5);
                }
                try
                {
                    player.player.stop();
                    player.player.reset();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            }

        }
    }

}
