package app.media;

/**
 * Reports the playback position to the player's delegate and runs again while the player exists.
 */
public final class ProgressTask implements Runnable {
    public final AudioPlayer player;

    public ProgressTask(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.reportProgress();
        if (player.mediaPlayer != null) {
            player.handler.postDelayed(this, 200);
        }
    }
}
