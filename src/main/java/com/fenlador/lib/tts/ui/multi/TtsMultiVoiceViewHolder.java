/*
 * Holds the views of one voice row and turns a tap on its delete button into a delete request. The
 * constructor looks up the avatar, name, parameter and content views and the delete and sort
 * buttons. It then hooks the delete button to a CellClickListener. onDeleteClick passes the row's
 * current adapter position to the listener set by the adapter.
 */
package com.fenlador.lib.tts.ui.multi;

import android.view.View;
import android.widget.TextView;

import app.gpt.CellClickListener;
import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.widget.UICircleImageView;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UITextView;

public final class TtsMultiVoiceViewHolder extends SelectableViewHolder {
	public final UICircleImageView avatarView;
	public final TextView nameView;
	public final TextView paramsView;
	public final UITextView contentView;
	public final UIImageView deleteButton;
	public final UIImageView sortButton;
	/**
	 * Set by TtsMultiVoiceAdapter when the holder is created; until then it is null and delete
	 * taps are ignored.
	 */
	public TtsMultiVoiceAdapter$OnItemDeleteListener deleteListener;

	public TtsMultiVoiceViewHolder(View itemView) {
		super(itemView);
		avatarView = itemView.findViewById(R.id.voice_avatar_view);
		nameView = itemView.findViewById(R.id.voice_name_tv);
		paramsView = itemView.findViewById(R.id.voice_params_tv);
		contentView = itemView.findViewById(R.id.voice_content_tv);
		deleteButton = itemView.findViewById(R.id.cell_delete_btn);
		sortButton = itemView.findViewById(R.id.cell_sort_btn);

		deleteButton.setOnClickListener(new CellClickListener(1, this, itemView));
	}

	public static void onDeleteClick(final TtsMultiVoiceViewHolder holder, final View view) {
		final TtsMultiVoiceAdapter$OnItemDeleteListener listener = holder.deleteListener;
		if(listener != null) {
			// The position is read at click time, so it reflects earlier moves; a holder no longer
			// bound reports RecyclerView.NO_POSITION (-1).
			listener.onItemDelete(holder.getBindingAdapterPosition());
		}
	}

	public void setOnItemDeleteListener(final TtsMultiVoiceAdapter$OnItemDeleteListener listener) {
		this.deleteListener = listener;
	}

}
