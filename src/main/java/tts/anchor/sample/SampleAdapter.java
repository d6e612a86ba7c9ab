/*
 * Binds sample beans to SampleViewHolder rows and drives playback and the use action for them.
 * playingPosition marks the one row shown as playing; play, and the player's state callbacks
 * through onPositionChanged, update it and refresh the rows involved. use stops playback before
 * leaving for the editor or handing the choice back to the picker.
 */
package tts.anchor.sample;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenlador.lib.common.features.media.SingleAudioPlayer$AudioDelegate;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSampleBean;
import com.fenlador.uikit.recyclerview.ArrayItemAdapter;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

import app.media.AudioPlayer;
import app.tts.TtsEditorFragment;
import app.tts.anchors.AnchorsFragment;

/**
 * Sample rows. One shared player plays the sample of one row at a time; "use" opens the editor
 * with the sample's anchor and template, or, inside the anchor picker, returns them.
 */
public final class SampleAdapter extends ArrayItemAdapter implements SingleAudioPlayer$AudioDelegate {
    public final SampleItemFragment fragment;
    /**
     * Created on the first play and reused for every row after.
     */
    public AudioPlayer audioPlayer;
    // Row whose sample is playing, -1 for none.
    public int playingPosition = -1;

    public SampleAdapter(SampleItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final SelectableViewHolder createItemViewHolder(ViewGroup parent) {
        View view = inflate2(parent, R.layout.tts_anchor_sample_cell);
        return new SampleViewHolder(view, this);
    }

    @Override
    public final void bindItem(SelectableViewHolder holder, int position) {
        TtsAnchorSampleBean item = (TtsAnchorSampleBean) getItem(position);
        // Rows with no item are left unbound.
        if (item != null) {
            ((SampleViewHolder) holder).bind(item, position == playingPosition);
        }
    }

    // A second tap on the playing row stops it.
    public final void play(int position) {
        TtsAnchorSampleBean item = (TtsAnchorSampleBean) getItem(position);
        if (item == null) {
            return;
        }
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        // old is read before play because the state-0 callback that play triggers already resets
        // playingPosition to -1. Example: row 2 playing, tap row 5: old = 2, playingPosition
        // becomes 5, rows 2 and 5 redraw; tapping row 5 again sets it to -1.
        int old = playingPosition;
        // play() first stops the row playing now, which reports state 0 here.
        audioPlayer.play(item.templateAudio, this);
        playingPosition = position == old ? -1 : position;
        if (old != -1) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    public final void stopPlaying() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public final void use(int position) {
        TtsAnchorSampleBean item = (TtsAnchorSampleBean) getItem(position);
        // anchorId must be non-null because putLong below unboxes it.
        if (item == null || item.anchorId == null) {
            return;
        }
        stopPlaying();
        Fragment parent = fragment.getParentFragment();
        // Inside the anchor picker the choice goes back to the picker instead of opening an
        // editor.
        if (parent instanceof AnchorsFragment) {
            ((AnchorsFragment) parent).finishWithResult(item.anchorType, item.anchorId, item.templateId);
            return;
        }
        TtsEditorFragment editorFragment = new TtsEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("anchorType", item.anchorType);
        bundle.putLong("anchorId", item.anchorId);
        // templateId is optional; when null the key is left out of the bundle.
        if (item.templateId != null) {
            bundle.putLong("templateId", item.templateId);
        }
        editorFragment.setArguments(bundle);
        fragment.requireNavigationFragment().pushFragment(editorFragment);
    }

    // Player states: 0 idle, 5 completed end the playing row.
    @Override
    public final void onPositionChanged(int state) {
        // Only clears when a row is marked, so idle callbacks with nothing playing cause no
        // redraw.
        if ((state == 0 || state == 5) && playingPosition != -1) {
            int old = playingPosition;
            playingPosition = -1;
            notifyItemChanged(old);
        }
    }

    @Override
    public final void onPlaybackUpdate(float playProgress, int playTime, int totalTime) {
    }

    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onCompletion() {
    }
}
