package app.ui.chat;

import android.view.View;

/**
 * Sends a message action to the holder's delegate. Action 0 (the copy button) copies and any
 * other value deletes. Nothing happens while no delegate is set.
 */
public final class ChatActionClickListener implements View.OnClickListener {
    public final int action;
    public final ChatMessageViewHolder holder;

    public ChatActionClickListener(ChatMessageViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final ChatMessageViewHolder holder = this.holder;
        switch (action) {
            case 0:
                if (holder.delegate != null) {
                    // The position is read at click time, so it follows inserts and removals made
                    // since binding. It can be -1 (NO_POSITION) while the item is being removed.
                    holder.delegate.onItemCopy(holder.getBindingAdapterPosition());
                }
                return;
            default:
                if (holder.delegate != null) {
                    holder.delegate.onItemDelete(holder.getBindingAdapterPosition());
                }
        }
    }
}
