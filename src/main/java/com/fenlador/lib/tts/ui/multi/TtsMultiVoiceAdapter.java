/*
 * Backs the multi-voice list: it owns the TtsMultiVoiceItemData entries, binds each one to a
 * TtsMultiVoiceViewHolder, and supports a sort mode for reordering. In sort mode every row shows
 * its delete and sort buttons, and an ItemTouchHelper is attached for dragging. Outside sort mode
 * both buttons are hidden and the helper is detached. Row deletes travel from the holder through a
 * TtsMultiCallbackForwarder wrapping this adapter to the adapter's delegate.
 */
package com.fenlador.lib.tts.ui.multi;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.image.ImageLoader;
import app.logging.ListUtils;
import app.logging.StringUtils;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.uikit.recyclerview.DragSwipeCallback;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.recyclerview.SingleSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TtsMultiVoiceAdapter extends SingleSelectAdapter {
	/**
	 * Other classes read and append to this list directly, so each change must be followed by a
	 * matching notify call.
	 */
	public final ArrayList items = new ArrayList();
	/**
	 * Read by the toolbar and row handlers; changed here through setSortMode so the touch helper
	 * stays in step.
	 */
	public boolean sortEnabled = false;
	/**
	 * Created on first use by setSortMode and reused afterwards.
	 */
	public ItemTouchHelper itemTouchHelper;

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final SelectableViewHolder createItemViewHolder(ViewGroup parent) {
		View itemView = SingleSelectAdapter.inflate2(parent, R.layout.tts_multi_voice_cell);
		TtsMultiVoiceViewHolder holder = new TtsMultiVoiceViewHolder(itemView);
		// Each holder gets a forwarder around this adapter, so its delete button reaches
		// onItemAction of the adapter's delegate.
		holder.setOnItemDeleteListener(new TtsMultiCallbackForwarder(this));
		return holder;
	}

	@Override
	public final void bindItem(SelectableViewHolder holder, int position) {
		TtsMultiVoiceViewHolder viewHolder = (TtsMultiVoiceViewHolder) holder;
		TtsMultiVoiceItemData item = getItem(position);
		// Button visibility is set on every bind, so rows rebound after a sort-mode change show
		// the new state.
		if(sortEnabled) {
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
			viewHolder.sortButton.setVisibility(View.VISIBLE);
		} else {
			viewHolder.deleteButton.setVisibility(View.GONE);
			viewHolder.sortButton.setVisibility(View.GONE);
		}
		// Text and avatar are filled only when getItem returns an item; otherwise only the buttons
		// are updated.
		if(item != null) {
			// Without an avatar URL the image is hidden; otherwise it is loaded with the default
			// avatar as fallback.
			if(StringUtils.isNullOrEmpty(item.anchorAvatar)) {
				viewHolder.avatarView.setVisibility(View.GONE);
			} else {
				viewHolder.avatarView.setVisibility(View.VISIBLE);
				ImageLoader.loadImageWithFallback(viewHolder.avatarView, item.anchorAvatar, R.drawable.qx_avatar_default);
			}
			viewHolder.nameView.setText(item.showName());
			viewHolder.paramsView.setText(item.pitchDesc());
			viewHolder.contentView.setText(item.content);
		}
	}

	public final TtsMultiVoiceItemData getItem(final int position) {
		return (TtsMultiVoiceItemData)ListUtils.getOrNull(position, items);
	}

	public final void setItems(final List items) {
		// Copies the given elements into the adapter's own list; null just empties it.
		final ArrayList current = this.items;
		current.clear();
		if(items != null) {
			current.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public final void onSwiped() {
	}

	@Override
	public final void onItemMove(final int fromPosition, final int toPosition) {
		ArrayList data = items;
		// Removing and then inserting keeps the size: moving from 0 to 2 in [A, B, C] gives [B, C]
		// and then [B, C, A].
		TtsMultiVoiceItemData item = (TtsMultiVoiceItemData) data.remove(fromPosition);
		data.add(toPosition, item);
		notifyItemMoved(fromPosition, toPosition);
	}

	public final void setSortMode(final boolean enabled) {
		// A call with the current value does nothing.
		if(enabled == sortEnabled) {
			return;
		}
		this.sortEnabled = enabled;
		if(enabled) {
			if(itemTouchHelper == null) {
				final DragSwipeCallback callback = new DragSwipeCallback(this);
				itemTouchHelper = new ItemTouchHelper(callback);
			}
			// Attaching the helper to the list view enables drag reordering.
			itemTouchHelper.attachToRecyclerView(recyclerView);
		} else {
			if(itemTouchHelper == null) {
				final DragSwipeCallback callback = new DragSwipeCallback(this);
				itemTouchHelper = new ItemTouchHelper(callback);
			}
			// Passing null detaches the helper and ends dragging; the helper is created on this
			// path too when missing.
			itemTouchHelper.attachToRecyclerView(null);
		}
		// A full rebind so every row shows or hides its buttons.
		notifyDataSetChanged();
	}

}
