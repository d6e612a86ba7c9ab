package app.widget;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import tts.task.ui.TtsTaskDetailFragment;

/**
 * Seek bar of the work detail player (kind 4): the progress is a percentage of the duration, and
 * a drag by the user seeks there when it ends.
 */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public SeekBarChangeHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        TtsTaskDetailFragment fragment = (TtsTaskDetailFragment) owner;
        MediaPlayer player = fragment.audioPlayer == null ? null : fragment.audioPlayer.mediaPlayer;
        if (player != null && fragment.playedPosition > 0L) {
            int position = (int) (fragment.playedPosition * seekBar.getProgress() / seekBar.getMax());
            player.seekTo(position);
            fragment.audioPlayer.position = position;
        }
    }
}
