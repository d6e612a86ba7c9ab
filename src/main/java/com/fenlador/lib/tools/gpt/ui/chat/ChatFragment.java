/*
 * Drives a chat screen. It reads the chat mode from its arguments and requests a welcome for that
 * mode whenever the view appears while the message list is empty. The plus, send and stop buttons
 * share one click listener class, and an index tells them apart. Sending a question switches the
 * screen into a generating state, appends the question to the adapter and, half a second later,
 * posts a runnable carrying the question. setGenerating is the single switch between the editable
 * input row and the stop button, and scrollToLastMessage keeps a growing last item in view.
 */
package com.fenlador.lib.tools.gpt.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.c0_2;

import chat.ChatAdapterDelegate;
import chat.ChatClickListener;
import chat.ChatFocusListener;
import app.callback.MultiCallbackHandler;
import app.logging.CommonUtils;
import app.model2.Holder;
import app.ui.chat.ChatMessageAdapter;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.api.GptApis;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UIEditText;
import com.fenlador.uikit.widget.UIImageView;

import java.util.ArrayList;

public class ChatFragment extends BaseKeyboardFragment {

    /**
     * Initial lastItemHeight, meaning no last-item height has been recorded yet.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Its emptiness decides whether onViewAppeared requests the welcome.
     */
    public final ChatMessageAdapter messageAdapter
            = new ChatMessageAdapter();

    public LinearLayout inputLayout;
    public UIEditText inputEdit;
    public UIImageView plusButton;
    public UIImageView sendButton;
    public UIImageView stopButton;

    public UIRecyclerView messageList;
    /**
     * Mirrors the current UI mode. setGenerating returns early when asked for the value already
     * held, so repeated calls don't replay the animations.
     */
    public boolean generating = false;

    /**
     * Height of the last item at the previous scrollToLastMessage call. It stops a second scroll
     * by the same overflow when the item has not grown.
     */
    public int lastItemHeight = DEFAULT_VALUE;
    /**
     * Overwritten in onCreate from the CHAT_MODE argument and passed to getWelcome.
     */
    public int chatMode = 1;

    public final ArrayList messages = new ArrayList<>();
    public final ChatAdapterDelegate adapterDelegate = new ChatAdapterDelegate(this);
    /**
     * Sends the streamed chat requests; owner holds the open event source.
     */
    public final app.ui.payment.MultiCallbackHandler chatRequest = new app.ui.payment.MultiCallbackHandler(2, 0);

    @Override
    public final int layoutId() {
        return R.layout.gpt_chat_fragment;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whether the bundle is missing or only the CHAT_MODE key is missing, the mode falls back
        // to 1.
        chatMode = getArguments() != null ? getArguments().getInt("CHAT_MODE", 1) : 1;
    }

    @Override
    public final void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);
        // The title is a fixed literal and does not depend on chatMode.
        navigationBar.setTitle("\u9ed8\u8ba4\u5bf9\u8bdd");
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Load the chat history only when nothing is shown yet.
        if (messageAdapter.isEmpty()) {
            // Runs the welcome request for the current mode, and the response goes to a handler
            // built around this fragment.
            MultiCallbackHandler.enqueue(GptApis.api.getWelcome(chatMode), false, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler((Object) this, 8));
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageList = view.findViewById(R.id.gpt_chat_message_rv);
        messageList.setVerticalLinear();
        messageList.setVerticalSpacingDp(12, true);
        // Attaching the adapter here and its delegate on the next line routes item callbacks to
        // adapterDelegate, which holds this fragment.
        messageList.setAdapter(messageAdapter);
        messageAdapter.delegate = adapterDelegate;
        inputLayout = view.findViewById(R.id.gpt_chat_input_ll);
        inputEdit = view.findViewById(R.id.gpt_chat_input_et);
        plusButton = view.findViewById(R.id.gpt_chat_plus_btn);
        // The three buttons each get a ChatClickListener on this fragment, told apart by index 0,
        // 1 or 2.
        plusButton.setOnClickListener(new ChatClickListener(this, 0));
        sendButton = view.findViewById(R.id.gpt_chat_send_btn);
        sendButton.setOnClickListener(new ChatClickListener(this, 1));
        stopButton = view.findViewById(R.id.gpt_chat_stop_btn);
        stopButton.setOnClickListener(new ChatClickListener(this, 2));
        // Focus changes on the input are handled by ChatFocusListener, which holds this fragment.
        inputEdit.setOnFocusChangeListener(new ChatFocusListener(this, 0));
    }

    /**
     * Keeps the last message in view while it grows.
     */
    public final void scrollToLastMessage() {
        // Index of the last item, or -1 when the adapter is empty.
        int lastPosition = messageAdapter.getItemCount() - 1;
        View view = messageList.getLayoutManager().findViewByPosition(lastPosition);
        // Does nothing when the last item is not laid out, or when the list cannot scroll up, as
        // with a short list that fits on screen.
        if (view != null && messageList.canScrollVertically(-1)) {
            float y = view.getY();
            int measuredHeight = view.getMeasuredHeight();
            // Gap below the last item. For example, with a list height of 800, an item top of 600
            // and an item height of 300, bottomSpace is 800 - 900 = -100, so 100 px hang below the
            // edge.
            int bottomSpace = (int) (messageList.getMeasuredHeight() - (measuredHeight + y));
            // A negative gap scrolls by exactly the overflow, but only when the height changed
            // since the last call. In the example above this calls scrollBy(0, 100).
            if (bottomSpace < 0 && measuredHeight != lastItemHeight) {
                messageList.scrollBy(0, -bottomSpace);
            } else if (y >= 0.0F) {
                // Otherwise, when the item's top is at or below the list's top edge, this jumps
                // straight to the last position.
                messageList.scrollToPosition(lastPosition);
            }
            // Recorded even when no scroll happened, so the next call compares against this
            // height.
            lastItemHeight = measuredHeight;
        }
    }

    @Override
    public final View viewForAdjustKeyboard() {
        // Hands the input row to the base class as the view to adjust for the keyboard.
        return inputLayout;
    }

    /**
     * Switches to generating first, which clears and disables the input. It then appends the
     * question as a Holder and schedules a runnable with the same question.
     */
    public final void sendQuestion(String question) {
        setGenerating(true);
        Holder message = new Holder();
        message.number = 1;
        message.size = 3;
        message.text = question;
        messageAdapter.appendMessage(message);
        // View.postDelayed runs the runnable on the UI thread after 500 ms.
        mContentView.postDelayed(new c0_2(7, this, question), 500L);
    }

    public final void setGenerating(boolean generating) {
        // The early return keeps repeated calls with an unchanged state from replaying the button
        // animations.
        if (generating == this.generating) {
            return;
        }
        this.generating = generating;
        if (generating) {
            // The text is cleared, focus dropped and the keyboard hidden before the field is
            // disabled, so nothing is left typed or open during generation.
            inputEdit.setText("");
            inputEdit.clearFocus();
            inputEdit.setEnabled(false);
            hideKeyboard();
            plusButton.setEnabled(false);
            sendButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
            // The stop button starts 40 dp above its resting place and slides down to it.
            stopButton.setTranslationY(-CommonUtils.dp2px(requireContext(), 40));
            stopButton.animate().translationY(0.0F).start();
        } else {
            inputEdit.setEnabled(true);
            plusButton.setEnabled(true);
            sendButton.setVisibility(View.VISIBLE);
            View button = sendButton;
            // The send button starts one button height below its place and slides up. getHeight is
            // 0 before layout, and then no slide is visible.
            button.setTranslationY(button.getHeight());
            sendButton.animate().translationY(0.0F).start();
            stopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean preferredWatchKeyboard() {
        return true;
    }

}
