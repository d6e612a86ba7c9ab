/*
 * One cell of the background-music list, with a play button, a title, a duration subtitle and a
 * check mark. Its play-button click goes to BgmClickListener kind 0, which hands this holder to
 * the shared AudioPlayer. The player's state and progress callbacks then redraw the button. The
 * check mark follows the selection state that the selectable adapter sets.
 */
package com.fenlador.lib.tts.ui.bgm;

import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.features.media.SingleAudioPlayer$AudioDelegate;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.widget.AudioPlayButton;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UIImageView;

final public class BgmViewHolder extends SelectableViewHolder implements SingleAudioPlayer$AudioDelegate {
    public final AudioPlayButton playButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final UIImageView checkView;

    public String audioPath;
    /**
     * Set by BgmAdapter when the cell is created; the play click uses it to reach the adapter's
     * shared player.
     */
    public TtsBgmAdapter$AudioPlayerProvider audioPlayerProvider;

    public BgmViewHolder(View itemView) {
        super(itemView);

        playButton = itemView.findViewById(R.id.bgm_cell_audio_play_btn);
        titleView = itemView.findViewById(R.id.bgm_cell_title_tv);
        subtitleView = itemView.findViewById(R.id.bgm_cell_subtitle_tv);
        checkView = itemView.findViewById(R.id.bgm_cell_check_mark_iv);

        // 配置CheckView
        checkView.setVisibility(View.GONE);

        playButton.setOnClickListener(new BgmClickListener(this, 0));
    }

    @Override
    public final void onPositionChanged(int state) {
        AudioPlayButton button = playButton;
        // An unchanged state skips the redraw. The stored state is also what BgmClickListener
        // reads to choose between stop (3) and play (0 or 5).
        if (button.state != state) {
            button.state = state;
            // 1: 加载中; 2、3: 显示进度; 其他: 显示播放图标
            if (state == 1) {
                // State 1 resets progress to 0 and shows only the loading view.
                button.progressView.setProgress(0.0f);
                button.loadingView.setVisibility(View.VISIBLE);
                button.playIconView.setVisibility(View.GONE);
                button.stopIconView.setVisibility(View.GONE);
            } else if (state != 2 && state != 3) {
                // Every state other than 1, 2 and 3, such as 0 or 5, shows the play icon and hides
                // progress, loading and stop.
                button.playIconView.setVisibility(View.VISIBLE);
                button.progressView.setProgress(0.0f);
                button.progressView.setVisibility(View.GONE);
                button.loadingView.setVisibility(View.GONE);
                button.stopIconView.setVisibility(View.GONE);
            } else {
                // States 2 and 3 show the progress ring with the stop icon.
                button.progressView.setVisibility(View.VISIBLE);
                button.stopIconView.setVisibility(View.VISIBLE);
                button.playIconView.setVisibility(View.GONE);
                button.loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPlaybackUpdate(float progress, int totalLength, int playedLength) {
        // Progress is applied on every update, without the state check that onPositionChanged
        // makes.
        playButton.progressView.setProgress(progress);
    }

    @Override
    public final void onCompletion() {
    }

    @Override
    public final void onPrepared() {
    }

    @Override
    public final void setSelectedState(boolean selected, boolean animated) {
        super.setSelectedState(selected, animated);
        // The check mark is visible only while the cell is selected.
        checkView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
