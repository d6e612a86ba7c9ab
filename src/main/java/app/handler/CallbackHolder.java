package app.handler;

import com.fenlador.lib.tools.gpt.api.OpenAiService$OnEventListener;
import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;

import app.logging.CommonUtils;
import app.model2.Holder;
import app.ui.payment.BackgroundTask;

/**
 * Streams one chat answer into its message holder (the last row of the chat list). Stream
 * callbacks arrive off the main thread, so every view update is posted to it. When the stream
 * ends, BackgroundTask mode 1 marks the answer done and records the question and answer in the
 * history.
 */
public final class CallbackHolder implements OpenAiService$OnEventListener {
    public final ChatFragment fragment;
    public final Holder holder;
    public final String question;
    public final int kind;

    public CallbackHolder(ChatFragment fragment, Holder holder, String question, int kind) {
        this.fragment = fragment;
        this.holder = holder;
        this.question = question;
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onContent(String content) {
        CommonUtils.runOnMainThread(() -> {
            holder.text = holder.text == null ? content : holder.text + content;
            holder.size = 2;
            fragment.messageAdapter.notifyItemChanged(fragment.messageAdapter.getItemCount() - 1, holder.text);
            fragment.scrollToLastMessage();
        });
    }

    @Override
    public void onError(int responseCode, String error) {
        CommonUtils.runOnMainThread(() -> {
            fragment.setGenerating(false);
            holder.size = -1;
            holder.label = error;
            fragment.messageAdapter.notifyItemChanged(fragment.messageAdapter.getItemCount() - 1, holder);
        });
    }

    @Override
    public void onFinish() {
        CommonUtils.runOnMainThread(new BackgroundTask(this, holder, question, 1));
    }
}
