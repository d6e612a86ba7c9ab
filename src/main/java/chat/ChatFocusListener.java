package chat;

import android.view.View;

import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;

/**
 * Keeps the latest message in view when the chat input gains focus (the keyboard comes up).
 */
public final class ChatFocusListener implements View.OnFocusChangeListener {
    public final ChatFragment fragment;
    public final int kind;

    public ChatFocusListener(ChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !fragment.messageAdapter.isEmpty()) {
            fragment.messageList.scrollToPosition(fragment.messageAdapter.getItemCount() - 1);
        }
    }
}
