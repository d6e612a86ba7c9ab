/*
 * Row holder for the anchor list. The constructor looks up each child view once, hides the two tag
 * views and attaches the play and use listeners. bind then fills the avatar and text from a
 * TtsAnchorItemBean and shows each of three badges by its count.
 */
package app.tts.anchors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorViewHolder$OnClickListeners;
import com.fenlador.lib.tts.ui.widget.AnchorAvatarView;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UITextView;

/**
 * Holder for one anchor row. The play and use buttons share one listener class, told apart by
 * action 1 for play and 0 for use.
 */
public final class AnchorViewHolder extends SelectableViewHolder {

    public final TextView nameView;
    public final TextView subtitleView;
    public final AnchorAvatarView avatarView;
    public final UITextView emotionTagView;
    public final UITextView roleTagView;
    public final ImageView hotIcon;

    public TtsAnchorViewHolder$OnClickListeners clickListeners;

    public AnchorViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.anchor_cell_avatar_view);
        nameView = itemView.findViewById(R.id.anchor_cell_name_tv);
        TextView emotionCountView = itemView.findViewById(R.id.anchor_cell_emotion_count_tv);
        subtitleView = itemView.findViewById(R.id.anchor_cell_subtitle_tv);
        ImageView playView = itemView.findViewById(R.id.anchor_cell_play_iv);
        UITextView useView = itemView.findViewById(R.id.anchor_cell_use_tv);
        emotionTagView = itemView.findViewById(R.id.emotion_tag_tv);
        // The tags are hidden by default, so a row shows none before bind decides from the counts.
        emotionTagView.setVisibility(View.GONE);
        roleTagView = itemView.findViewById(R.id.role_tag_tv);
        roleTagView.setVisibility(View.GONE);
        hotIcon = itemView.findViewById(R.id.hot_iv);

        playView.setOnClickListener(new AnchorItemClickListener(this, 1));
        useView.setOnClickListener(new AnchorItemClickListener(this, 0));
    }

    public final void bind(TtsAnchorItemBean data) {
        String s = data.avatar;
        avatarView.setAvatar(s);
        // The AI level is fixed at 1 for every row, whatever the bean holds.
        avatarView.setAiLevel(1);
        s = data.name;
        nameView.setText(s);
        s = data.description;
        subtitleView.setText(s);
        // The emotion tag needs more than one style, so styleCount 1 hides it. The role tag needs
        // a roleCount above 0, and the hot icon a recommend value above 0.
        int v = data.styleCount > 1 ? View.VISIBLE : View.GONE;
        emotionTagView.setVisibility(v);
        v = data.roleCount > 0 ? View.VISIBLE : View.GONE;
        roleTagView.setVisibility(v);
        v = data.recommend > 0 ? View.VISIBLE : View.GONE;
        hotIcon.setVisibility(v);
    }

}
