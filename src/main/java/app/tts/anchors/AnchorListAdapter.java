/*
 * Single-select adapter serving two cell kinds, chosen once by mode. Mode 0 binds
 * TtsAnchorTemplateDTO items into EmotionViewHolder cells that play audio. Any other mode binds
 * TtsAnchorItemBean items into AnchorViewHolder anchor cells. The adapter is also the audio player
 * provider: it creates one AudioPlayer on first request and shares it with every emotion cell, so
 * all clips go through that single player. setItems swaps the list and refreshes every row.
 */
package app.tts.anchors;

import android.view.View;
import android.view.ViewGroup;

import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorEmotionViewHolder$AudioPlayerProvider;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.recyclerview.SingleSelectAdapter;

import java.util.ArrayList;

import app.logging.ListUtils;
import app.media.AudioPlayer;
import app.ui.payment.MultiCallbackHandler;

public final class AnchorListAdapter extends SingleSelectAdapter implements TtsAnchorEmotionViewHolder$AudioPlayerProvider {
    public final int mode;
    /**
     * The element type of this raw list depends on mode. bindItem casts each entry, so an entry of
     * the wrong type fails with a ClassCastException at bind time.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * Stays null until getAudioPlayer is first called. Code that only needs to stop playback reads
     * this field directly so that no player gets created.
     */
    public Object audioPlayer;

    public AnchorListAdapter(int mode) {
        this.mode = mode;
        // Mode 1 keeps the inherited selectable value. Every other mode turns selection on and
        // replaces the list made by the field initializer.
        if (mode != 1) {
            items = new ArrayList<>();
            selectable = true;
        }
    }

    @Override
    public final AudioPlayer getAudioPlayer() {
        if ((AudioPlayer) audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }

        return (AudioPlayer) audioPlayer;
    }

    @Override
    public final void bindItem(SelectableViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                EmotionViewHolder emotionHolder = (EmotionViewHolder) holder;
                // When the lookup gives null, binding is skipped and the recycled cell keeps its
                // previous content.
                TtsAnchorTemplateDTO template = (TtsAnchorTemplateDTO) ListUtils.getOrNull(position, items);
                if (template != null) {
                    emotionHolder.bind(template);
                }
                return;
            }
            default: {
                AnchorViewHolder anchorHolder = (AnchorViewHolder) holder;
                TtsAnchorItemBean bean = (TtsAnchorItemBean) ListUtils.getOrNull(position, items);
                if (bean != null) {
                    anchorHolder.bind(bean);
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }


    @Override
    public final SelectableViewHolder createItemViewHolder(ViewGroup parent) {
        View cellView;
        switch (mode) {
            case 0:
                View emotionView = inflate2(parent, R.layout.tts_anchor_details_template_cell);
                EmotionViewHolder emotionHolder = new EmotionViewHolder(emotionView);
                // Every emotion cell gets this adapter as its provider, so all of them share one
                // lazily created player.
                emotionHolder.audioProvider = this;
                return emotionHolder;

            default:
                cellView = inflate2(parent, R.layout.tts_home_anchor_cell);
                AnchorViewHolder viewHolder = new AnchorViewHolder(cellView);
                viewHolder.clickListeners = new MultiCallbackHandler(6, this, this);
                return viewHolder;
        }
    }


    public final void setItems(ArrayList newItems) {
        switch (mode) {
            case 0:
                this.items = newItems;
                // Mode 0 keeps a reference to the caller's list, so later changes the caller makes
                // to it appear after the next refresh. A null argument is replaced by a new empty
                // list.
                if (newItems == null) {
                    this.items = new ArrayList<>();
                }

                this.notifyDataSetChanged();
                return;

            default:
                // Other modes clear the current list on null instead of replacing it. If that list
                // came from an earlier caller, the caller's list is emptied as well.
                if (newItems == null) {
                    items.clear();
                } else {
                    this.items = newItems;
                }

                this.notifyDataSetChanged();
                return;
        }
    }
}
