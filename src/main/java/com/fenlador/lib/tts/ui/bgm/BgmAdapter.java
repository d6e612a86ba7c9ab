/*
 * Lists TtsBgmBean items in selectable cells. Each cell gets a BgmRefreshCallbacks whose owner is
 * this adapter, so every cell obtains the same lazily created AudioPlayer kept in audioPlayer.
 * bindItem writes the file path, name and formatted duration into the holder.
 */
package com.fenlador.lib.tts.ui.bgm;

import android.view.View;
import android.view.ViewGroup;

import app.logging.StringUtils;
import app.media.AudioPlayer;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewmodel.TtsBgmBean;
import com.fenlador.uikit.recyclerview.ArrayItemAdapter;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

public final class BgmAdapter extends ArrayItemAdapter {

    /**
     * Stays null until a cell first asks for a player; BgmSelectFragment stops it when its view
     * disappears.
     */
    public AudioPlayer audioPlayer;

    public BgmAdapter() {
        // Selection has to be on, because the confirm click reads the choice back through
        // getSelectedItem.
        selectable = true;
    }

    @Override
    public final SelectableViewHolder createItemViewHolder(ViewGroup parent) {
        View view = inflate2(parent, R.layout.tts_bgm_cell);
        BgmViewHolder holder = new BgmViewHolder(view);
        // The owner must be this adapter, since getAudioPlayer casts its owner to BgmAdapter.
        holder.audioPlayerProvider = new BgmRefreshCallbacks(this);
        return holder;
    }

    @Override
    public final void bindItem(SelectableViewHolder viewHolder, int position) {
        var baseHolder = (BgmViewHolder) viewHolder;
        var bean = (TtsBgmBean) getItem(position);
        // A null item returns early, so a recycled holder keeps the path and texts it had before.
        if (bean == null) return;

        baseHolder.audioPath = bean.filepath;
        baseHolder.titleView.setText(bean.name);
        final var duration = StringUtils.formatDuration(bean.duration);
        baseHolder.subtitleView.setText(duration);
    }

}
