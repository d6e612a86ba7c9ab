/*
 * Tests the chat page opened from the GPT home against the stub server's streamed answers. Items
 * in messageAdapter are Holder objects. Their size field is read here as the answer's stage: 2
 * mid-stream, 3 complete and -1 failed. generating is true from the send until the stream ends or
 * is stopped. The tests cover a two-question chat that carries history, copy and delete, the
 * empty-input toast in both input places, and stopping mid-stream. They also check an error shown
 * in the bubble, which needs static stream settings on StubServer; those are changed and restored
 * in finally.
 */
package com.fenlador.lib.tools.gpt.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fenlador.lib.tools.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.gpt.GptHome;
import app.gpt.GptHomeFragment;
import app.model2.Holder;
import app.ui.chat.ChatMessageViewHolder;
import stubserver.StubServer;

/** Job 2: chat from the GPT home: welcome, a streamed answer, history, the "+" sheet, copy, delete, stop. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /**
     * Opens the GPT home and taps the menu row with the given id, returning the chat it opens. The
     * settle lets the welcome item arrive before callers read position 0.
     */
    static ChatFragment open(int row) {
        GptHomeFragment home = GptHome.open(true);
        ChatFragment chat = (ChatFragment) GptHome.tap(home, row);
        StubBackend.settle(300);
        return chat;
    }

    /**
     * Returns the data item at the position, not its view.
     */
    static Holder item(ChatFragment chat, int position) {
        return (Holder) chat.messageAdapter.getItem(position);
    }

    /**
     * Returns the view holder of the laid-out row, to check what is bound on screen rather than
     * the data that item() returns.
     */
    static ChatMessageViewHolder row(ChatFragment chat, int position) {
        View v = GptHome.row(chat.messageList, position);
        return (ChatMessageViewHolder) chat.messageList.getChildViewHolder(v);
    }

    @Test
    public void questionStreamsAnswerWithHistory() {
        ChatFragment chat = open(R.id.gpt_home_menu_freedom);
        // The freedom row opens the chat in mode 1, the mode that sends history.
        assertEquals(1, chat.chatMode);
        assertEquals("你好，我是AI写作助手，有什么可以帮你的吗？", item(chat, 0).text);

        chat.inputEdit.setText("春天");
        StubBackend.tap(chat.sendButton);
        // generating turns on at the tap, before any reply arrives, and the stop button shows
        // until the answer ends.
        assertTrue(chat.generating);
        assertEquals(View.VISIBLE, chat.stopButton.getVisibility());
        assertEquals("春天", item(chat, 1).text);
        // Advances until the condition holds, with a 6000 ms limit, since the stream arrives in
        // pieces.
        GptHome.settleUntil(() -> !chat.generating, 6000);
        Holder answer = item(chat, 2);
        assertEquals(3, answer.size);
        assertTrue(answer.text, answer.text.startsWith("关于「春天」，这是AI写作助手的示例回答："));
        assertEquals(answer.text, row(chat, 2).messageTextView.getText().toString());
        assertTrue(row(chat, 2).copyButton.isEnabled());
        assertFalse(chat.generating);
        assertEquals(View.VISIBLE, chat.sendButton.getVisibility());
        // messages holds only the question and the answer; the welcome is an adapter item only.
        assertEquals(2, chat.messages.size());

        // the second question carries the history (mode 1)
        chat.inputEdit.setText("夏天");
        StubBackend.tap(chat.sendButton);
        StubBackend.settle(100);
        GptHome.settleUntil(() -> !chat.generating, 6000);
        // The stub ends its answer with the number of earlier turns it received, which is one
        // here.
        assertTrue(item(chat, 4).text, item(chat, 4).text.endsWith("（已结合前面 1 轮对话）"));

        // copy, then delete the answer
        StubBackend.tap(row(chat, 2).copyButton);
        ClipboardManager clip = (ClipboardManager) chat.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer.text, clip.getPrimaryClip().getItemAt(0).getText().toString());
        StubBackend.tap(row(chat, 2).deleteButton);
        // Deleting the answer leaves four items, and the second question moves up to position 2.
        assertEquals(4, chat.messageAdapter.getItemCount());
        assertEquals("夏天", item(chat, 2).text);
    }

    @Test
    public void emptyInputAndThePlusSheet() {
        ChatFragment chat = open(R.id.gpt_home_menu_editor);
        assertEquals("把你的想法告诉我，我来帮你写成文案。", item(chat, 0).text);
        StubBackend.tap(chat.sendButton);
        assertEquals("随便说点什么", ShadowToast.getTextOfLatestToast());
        // Empty input adds nothing, so the welcome is still the only item.
        assertEquals(1, chat.messageAdapter.getItemCount());

        StubBackend.tap(chat.plusButton);
        StubBackend.settle(100);
        ChatInputPlusFragment sheet = GptHome.find(chat.getChildFragmentManager(), ChatInputPlusFragment.class);
        assertNotNull("the input sheet opens", sheet);
        View send = sheet.requireView().findViewById(R.id.input_plus_send_btn);
        // Cleared so that the next check cannot pass on the earlier toast.
        ShadowToast.reset();
        StubBackend.tap(send);
        assertEquals("随便说点什么", ShadowToast.getTextOfLatestToast());
        sheet.editText.setText("秋天");
        StubBackend.tap(send);
        // Three items means the welcome, the question and a complete answer; by then the sheet has
        // closed after sending.
        GptHome.settleUntil(() -> chat.messageAdapter.getItemCount() == 3 && !chat.generating, 8000);
        assertNull(GptHome.find(chat.getChildFragmentManager(), ChatInputPlusFragment.class));
        assertEquals("秋天", item(chat, 1).text);
        assertEquals(3, item(chat, 2).size);
        // mode 3 keeps no history
        assertFalse(item(chat, 2).text.contains("轮对话"));
    }

    @Test
    public void stopKeepsWhatArrivedAndErrorShowsInTheBubble() {
        ChatFragment chat = open(R.id.gpt_home_menu_freedom);
        // The stream settings are static and shared with other tests, so they are saved here and
        // restored in finally.
        long delay = StubServer.streamDelayMs;
        int free = StubServer.freeGptAnswers;
        // 400 ms between pieces gives the test time to catch the answer mid-stream.
        StubServer.streamDelayMs = 400;
        try {
            chat.inputEdit.setText("冬天");
            StubBackend.tap(chat.sendButton);
            // Polls every 50 ms, up to 60 times, until the answer item exists and is mid-stream.
            for (int i = 0; i < 60 && (chat.messageAdapter.getItemCount() < 3 || item(chat, 2).size != 2); i++) {
                StubBackend.settle(50);
            }
            Holder answer = item(chat, 2);
            assertEquals(2, answer.size);
            // Copy stays disabled until the answer ends.
            assertFalse("copy waits for the end", row(chat, 2).copyButton.isEnabled());
            StubBackend.tap(chat.stopButton);
            GptHome.settleUntil(() -> !chat.generating, 3000);
            assertFalse(chat.generating);
            // After stop the answer counts as complete, yet its text is cut short before the full
            // answer's ending.
            assertEquals(3, answer.size);
            assertTrue(answer.text, answer.text.startsWith("关于") && !answer.text.endsWith("总结。"));

            // the free answers used up: the error's message in the answer bubble
            StubServer.freeGptAnswers = 0;
            StubBackend.settle(600);
            chat.inputEdit.setText("雪");
            StubBackend.tap(chat.sendButton);
            StubBackend.settle(100);
            GptHome.settleUntil(() -> !chat.generating, 6000);
            // A size of -1 marks the failed answer, and its bubble shows the server's error
            // message.
            assertEquals(-1, item(chat, 4).size);
            assertEquals("免费次数已用完，开通会员后可继续使用", row(chat, 4).messageTextView.getText().toString());
            assertFalse(chat.generating);
        } finally {
            StubServer.streamDelayMs = delay;
            StubServer.freeGptAnswers = free;
        }
    }
}
