/*
 * One listener type serves three buttons of ChatFragment, chosen by the action given at
 * construction. Action 0 opens a ChatInputPlusFragment sheet whose send goes through a
 * DelayedSendListener. Action 1 sends the input text as a question. Any other value stops the
 * streaming answer.
 */
package chat;

import android.view.View;

import com.fenlador.lib.common.features.sse.EventSource;
import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;
import com.fenlador.lib.tools.gpt.ui.chat.ChatInputPlusFragment;
import com.fenlador.lib.tools.gpt.ui.chat.DelayedSendListener;

import app.logging.StringUtils;
import app.logging.ToastUtils;

/**
 * Buttons of the chat input row: 0 opens the larger input sheet, 1 sends the typed question, 2
 * stops the answer being generated.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final int action;

    public ChatClickListener(ChatFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ChatFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                ChatInputPlusFragment sheet = new ChatInputPlusFragment();
                sheet.setOnSendListener(new DelayedSendListener(fragment, view));
                sheet.showInChildFragment(fragment);
                break;
            }
            case 1: {
                // Blank input, empty or only whitespace, shows a tip and sends nothing.
                if (StringUtils.isBlank(fragment.inputEdit.getText())) {
                    ToastUtils.showTip("随便说点什么");
                    return;
                }
                fragment.sendQuestion(String.valueOf(fragment.inputEdit.getText()));
                break;
            }
            // Every action other than 0 or 1 lands here, not only 2.
            default: {
                // closing the stream finishes the answer with what has arrived so far
                EventSource eventSource = (EventSource) fragment.chatRequest.owner;
                if (eventSource != null) {
                    // The owner is cleared before closing, so the request no longer points at the
                    // closed stream and a second tap finds null and does nothing.
                    fragment.chatRequest.owner = null;
                    eventSource.close();
                }
                break;
            }
        }
    }
}
