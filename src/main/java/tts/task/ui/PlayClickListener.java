/*
 * Click handler for the play and pause buttons on the task detail page, with the behaviour chosen
 * by the action given at construction: 0 plays and any other value pauses. Play either resumes a
 * paused player from its saved position or starts a new playback of the fragment's audio path with
 * the fragment's audio delegate. Every path goes through the fragment's lazily created
 * AudioPlayer.
 */
package tts.task.ui;

import android.media.MediaPlayer;
import android.view.View;

import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.media.AudioPlayer;

public final class PlayClickListener implements View.OnClickListener {

    public final int action;
    public final TtsTaskDetailFragment fragment;

    public PlayClickListener(TtsTaskDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        TtsTaskDetailFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Playing needs the audioPath that bindDetail sets; while it is empty, only a
                // toast appears and the player is not touched.
                if (!StringUtils.isEmpty(fragment.audioPath)) {
                    AudioPlayer audioPlayer = fragment.getAudioPlayer();
                    // The player counts as paused only when a MediaPlayer exists and the state is
                    // 4. Any other case, including no player yet, starts a fresh playback below.
                    boolean isPaused = audioPlayer.mediaPlayer != null && audioPlayer.state == 4;
                    if (isPaused) {
                        // Resume from the stored position
                        AudioPlayer player = fragment.getAudioPlayer();
                        MediaPlayer mediaPlayer = player.mediaPlayer;
                        if (mediaPlayer != null) {
                            try {
                                // Seeking comes before start so playback resumes at the saved
                                // position. If either call throws, the trace is printed and
                                // setState(3) is skipped, so the state stays unchanged.
                                mediaPlayer.seekTo(player.position);
                                player.mediaPlayer.start();
                                player.setState(3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        fragment.getAudioPlayer().play(fragment.audioPath, fragment.audioDelegate);
                        MediaPlayer mediaPlayer = fragment.getAudioPlayer().mediaPlayer;
                        // Right after play(), this stores the MediaPlayer's duration, or -1 when
                        // play() left no MediaPlayer.
                        fragment.playedPosition = mediaPlayer != null ? mediaPlayer.getDuration() : -1;
                    }
                } else {
                    ToastUtils.showToast("audioUrl为空");
                }
                break;
            default:
                int staticZero = TtsTaskDetailFragment.TAG_STATIC_ZERO;
                // Pause goes through the same lazily created player; if nothing has been played
                // yet, this creates a new player.
                fragment.getAudioPlayer().pause();
                break;
        }
    }
}
