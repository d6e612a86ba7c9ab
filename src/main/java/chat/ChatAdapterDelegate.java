/*
 * Delegate of ChatFragment's message adapter. Copy passes a message's text to ListUtils.copyText,
 * and delete removes the item from the adapter. The other callbacks do nothing.
 */
package chat;

import android.view.View;

import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;
import com.fenlador.lib.tools.gpt.ui.chat.ChatMessageAdapter$ChatMessageAdapterDelegate;

import app.logging.ListUtils;
import app.logging.StringUtils;
import app.model2.Holder;

/**
 * Actions on chat bubbles: the copy button and a double tap copy the message, the delete button
 * removes it.
 */
public final class ChatAdapterDelegate implements ChatMessageAdapter$ChatMessageAdapterDelegate {
    public final ChatFragment fragment;

    public ChatAdapterDelegate(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemCopy(int position) {
        Holder message = (Holder) fragment.messageAdapter.getItem(position);
        // A missing item or empty text copies nothing.
        if (message != null && StringUtils.isNotEmpty(message.text)) {
            ListUtils.copyText(fragment.getContext(), message.text);
        }
    }

    @Override
    public void onItemRegenerate(int position) {
        // Regenerate is routed to copy, so that button copies the message as well.
        onItemCopy(position);
    }

    @Override
    public void onItemDelete(int position) {
        // The position goes to removeItem as given; this method does no range check of its own.
        fragment.messageAdapter.removeItem(position);
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onDataRefresh() {
    }
}
