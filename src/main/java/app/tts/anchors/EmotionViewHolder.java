/*
 * Grid cell for one emotion template. bind shows the template's image and title and remembers its
 * audio path. Selection drives playback through the provider's shared AudioPlayer. A selection
 * made by user interaction starts the remembered clip and shows the playing layout; deselection
 * stops the shared player and hides the layout. As the player's delegate, the cell starts its
 * Lottie animation when onPositionChanged reports 1, 2 or 3; the other callbacks do nothing.
 */
package app.tts.anchors;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlador.lib.common.features.media.SingleAudioPlayer$AudioDelegate;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorEmotionViewHolder$AudioPlayerProvider;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UIImageView;

import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.media.AudioPlayer;

public final class EmotionViewHolder extends SelectableViewHolder implements SingleAudioPlayer$AudioDelegate {
    public final UIImageView avatarView;
    public final TextView nameView;
    public final UIFrameLayout playingLayout;
    public final LottieAnimationView playingAnim;
    /**
     * Set by the adapter right after construction. While it is null, selection only toggles the
     * playing layout.
     */
    public TtsAnchorEmotionViewHolder$AudioPlayerProvider audioProvider;
    /**
     * Replaced on each bind, so a recycled cell plays the clip of its current item.
     */
    public String audioPath;


    public EmotionViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.emotion_avatar_iv);
        nameView = itemView.findViewById(R.id.emotion_name_tv);
        playingLayout = itemView.findViewById(R.id.emotion_playing_layout);
        playingAnim = itemView.findViewById(R.id.emotion_playing_anim);
    }

    public final void bind(TtsAnchorTemplateDTO emotion) {
        // 加载情绪头像
        String imagePath = emotion.imagePath;
        this.avatarView.setImage(imagePath);

        nameView.setText(emotion.title);
        audioPath = emotion.filepath;
    }


    @Override
    public void setSelectedState(boolean isSelected, boolean didInteract) {
        super.setSelectedState(isSelected, didInteract);
        if (isSelected) {
            // 播放音频
            if (didInteract) {
                String audioUrl = audioPath;
                if (StringUtils.isEmpty(audioUrl)) {
                    // When StringUtils.isEmpty reports the path empty, a toast is shown and the
                    // player is never called.
                    ToastUtils.show("播放失败：audioPath为空");
                } else {
                    AudioPlayer audioPlayer = null;
                    if (audioProvider != null) {
                        audioPlayer = audioProvider.getAudioPlayer();
                    }
                    if (audioPlayer != null) {
                        audioPlayer.play(audioUrl, this);
                    }
                }
            }

            playingLayout.setVisibility(View.VISIBLE);
        } else {
            // 停止播放
            AudioPlayer audioPlayer = null;
            if (audioProvider != null) {
                audioPlayer = audioProvider.getAudioPlayer();
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
            }

            playingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPositionChanged(int position) {
        // Only the values 1, 2 and 3 start the animation, and the isAnimating check keeps it from
        // restarting mid-run. Nothing in this class stops the animation.
        if (position == 1 || position == 2 || position == 3) {
            if (!playingAnim.isAnimating()) {
                playingAnim.playAnimation();
            }
        }
    }

    @Override
    public void onPlaybackUpdate(float progress, int currentPosition, int duration) {

    }
}
