/*
 * Chat list adapter that binds Holder messages into ChatMessageViewHolder rows and gives each new
 * row the adapter's delegate. appendMessage adds one message at the end, announces only that
 * insertion and scrolls the attached RecyclerView to the last row. The RecyclerView is tracked
 * through attach and detach: a weak reference taken on attach is used for scrolling and cleared on
 * detach. Appending while detached therefore only updates the list.
 */
package app.ui.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.ui.chat.ChatMessageAdapter$ChatMessageAdapterDelegate;
import com.fenlador.uikit.recyclerview.ArrayItemAdapter;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.recyclerview.SingleSelectAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import app.model2.Holder;

public final class ChatMessageAdapter extends ArrayItemAdapter {
    /**
     * Null before attach and after detach. appendMessage checks it before scrolling.
     */
    public WeakReference recyclerViewRef;

    @Override
    public final void bindItem(SelectableViewHolder holder, int position) {
        // 获取当前位置的聊天消息实体
        Holder message = (Holder) this.getItem(position);
        ChatMessageViewHolder viewHolder = (ChatMessageViewHolder) holder;

        viewHolder.bind(message);
    }

    @Override
    public final SelectableViewHolder createItemViewHolder(ViewGroup parent) {
        View view = SingleSelectAdapter.inflate2(parent, R.layout.gpt_message_layout);
        ChatMessageViewHolder holder = new ChatMessageViewHolder(view);
        // The delegate is read when the holder is created. Holders created before a delegate is
        // set keep a null delegate, and their copy and delete buttons do nothing.
        holder.delegate = (ChatMessageAdapter$ChatMessageAdapterDelegate) this.delegate;
        return holder;
    }

    public final void appendMessage(Holder msg) {
        // The old size is the new message's index. For example, with 3 messages the new one goes
        // to index 3 and notifyItemInserted(3) animates only that row.
        int itemCount = items.size();

        items.add(msg);
        notifyItemInserted(itemCount);

        RecyclerView recyclerView =
                recyclerViewRef != null ? (RecyclerView) recyclerViewRef.get() : null;
        if (recyclerView != null) {
            // This scrolls to the position just below the new item count, so the view shows the
            // newest message.
            recyclerView.scrollToPosition(this.getItemCount() - 1);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerViewRef = new WeakReference(recyclerView);
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position,
            List payloads) {
        ChatMessageViewHolder holder = (ChatMessageViewHolder) viewHolder;
        // Only the latest payload is used (several queue up between two layouts while an answer
        // streams). A String replaces just the text and keeps colors and button state; a Holder
        // rebinds fully; any other type changes nothing.
        if (payloads.size() > 0) {
            Object payload = payloads.get(payloads.size() - 1);
            if (payload instanceof String) {
                holder.messageTextView.setText((String) payload);
            } else if (payload instanceof Holder) {
                holder.bind((Holder) payload);
            }
        } else {
            holder.bind((Holder) this.getItem(position));
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
        this.recyclerViewRef = null;
    }
}
