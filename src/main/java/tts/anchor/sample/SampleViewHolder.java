/*
 * Holds the views of one sample row and fills them in bind from a sample bean and the adapter's
 * playing flag. Both clicks are forwarded to SampleAdapter by the row's current adapter position:
 * the play icon to play, the use label to use.
 */
package tts.anchor.sample;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.widget.AnchorAvatarView;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSampleBean;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;

/**
 * One sample row: anchor avatar and name, sample name and comment, hot badge, play and use.
 */
public final class SampleViewHolder extends SelectableViewHolder implements View.OnClickListener {
    public final SampleAdapter adapter;
    public final AnchorAvatarView avatarView;
    public final TextView nameView;
    public final TextView anchorNameView;
    public final TextView commentView;
    public final TextView badgeView;
    public final ImageView playView;
    public final TextView useView;

    public SampleViewHolder(View itemView, SampleAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        avatarView = itemView.findViewById(R.id.sample_cell_avatar_view);
        nameView = itemView.findViewById(R.id.sample_cell_name_tv);
        anchorNameView = itemView.findViewById(R.id.sample_cell_anchor_name_tv);
        commentView = itemView.findViewById(R.id.sample_cell_comment_tv);
        badgeView = itemView.findViewById(R.id.sample_cell_badge_tv);
        playView = itemView.findViewById(R.id.sample_cell_play_iv);
        useView = itemView.findViewById(R.id.sample_cell_use_tv);
        playView.setOnClickListener(this);
        useView.setOnClickListener(this);
    }

    public final void bind(TtsAnchorSampleBean item, boolean playing) {
        avatarView.setAvatar(item.anchorAvatar);
        nameView.setText(item.name);
        anchorNameView.setText(item.anchorName);
        // The comment falls back to the template text when the sample has none.
        commentView.setText(item.comment != null ? item.comment : item.templateText);
        String hotText = item.requireHotText();
        badgeView.setText(hotText);
        // A null hot text hides the badge entirely instead of showing an empty one.
        badgeView.setVisibility(hotText == null ? View.GONE : View.VISIBLE);
        // The play icon's selected state shows whether this row is the one playing.
        playView.setSelected(playing);
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, not at bind time, so it follows rows that moved
        // since binding.
        int position = getAdapterPosition();
        if (view == playView) {
            adapter.play(position);
        } else {
            adapter.use(position);
        }
    }
}
