/*
 * Reads the chat stream the way the app does, from sendStreamRequest through the event source to a
 * listener, against the stub server. Calls records every callback in order and collects the text
 * of the pieces. The first test checks start, pieces and finish for a normal answer, then start
 * and error with no finish when free answers are zero. The second test closes the source part-way
 * and expects one finish after a short text.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlador.lib.common.features.sse.EventSource;
import com.fenlador.lib.tools.gpt.api.OpenAiService$OnEventListener;
import com.fenlador.lib.tools.gpt.model.GptChatReq;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.payment.MultiCallbackHandler;
import stubserver.StubServer;

/**
 * The GPT stream as the app reads it (MultiCallbackHandler.sendStreamRequest -> RealEventSource ->
 * ChatStreamListener) from the stub server: start, the pieces, the end, an error, a stop.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStreamListenerTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /** What the listener was told, in order: "start", "+piece", "error CODE MSG", "finish". */
    static final class Calls implements OpenAiService$OnEventListener {
        /**
         * Callbacks arrive off the test thread, so every access to calls and text goes through the
         * synchronized methods.
         */
        final List<String> calls = new ArrayList<>();
        final StringBuilder text = new StringBuilder();

        @Override
        public synchronized void onStart() {
            calls.add("start");
        }

        @Override
        public synchronized void onContent(String content) {
            calls.add("+" + content);
            text.append(content);
        }

        @Override
        public synchronized void onError(int responseCode, String error) {
            calls.add("error " + responseCode + " " + error);
        }

        @Override
        public synchronized void onFinish() {
            calls.add("finish");
        }

        synchronized List<String> calls() {
            // Returns a copy, so the test reads a snapshot while callbacks keep adding.
            return new ArrayList<>(calls);
        }
    }

    /**
     * Sends one question to /mapi/gpt/chat and returns at once; the stream answers asynchronously
     * into the returned Calls.
     */
    static Calls chat(MultiCallbackHandler sender, String question) {
        GptChatReq req = new GptChatReq();
        req.setContent(question);
        Calls calls = new Calls();
        sender.sendStreamRequest("/mapi/gpt/chat", req, calls);
        return calls;
    }

    static void waitFor(Calls calls, String last) throws InterruptedException {
        // Polls up to 100 times 30 ms, about 3 s. On timeout it returns silently and leaves the
        // assertions to fail.
        for (int i = 0; i < 100 && !calls.calls().contains(last); i++) {
            Thread.sleep(30);
        }
    }

    @Test
    public void piecesBetweenStartAndFinishThenErrorWithoutFinish() throws Exception {
        // Each test starts the main activity and signs in before sending, since the stream is
        // requested with that session.
        StubBackend.startMain();
        StubBackend.signInNewUser();
        MultiCallbackHandler sender = new MultiCallbackHandler(2, 0);
        Calls ok = chat(sender, "春天");
        waitFor(ok, "finish");
        List<String> c = ok.calls();
        assertEquals("start", c.get(0));
        assertEquals("finish", c.get(c.size() - 1));
        // More than five entries means at least four pieces between start and finish.
        assertTrue("several pieces: " + c, c.size() > 5);
        for (String piece : c.subList(1, c.size() - 1)) {
            assertTrue(piece, piece.startsWith("+"));
        }
        // the pieces add up to the answer; "[DONE]" is no piece
        assertTrue(ok.text.toString(), ok.text.toString().startsWith("关于「春天」，这是AI写作助手的示例回答："));
        assertTrue(ok.text.toString().endsWith("最后用一句话总结。"));

        // an error event: its code and message, no piece, no finish
        int free = StubServer.freeGptAnswers;
        StubServer.freeGptAnswers = 0;
        try {
            Calls vip = chat(sender, "夏天");
            waitFor(vip, "error 40200 免费次数已用完，开通会员后可继续使用");
            // The extra wait lets a stray finish arrive if there were one; the list must still
            // hold only start and the error.
            Thread.sleep(200);
            assertEquals(List.of("start", "error 40200 免费次数已用完，开通会员后可继续使用"), vip.calls());
        } finally {
            StubServer.freeGptAnswers = free;
        }
    }

    @Test
    public void closingTheSourceFinishesWithWhatArrived() throws Exception {
        StubBackend.startMain();
        StubBackend.signInNewUser();
        long delay = StubServer.streamDelayMs;
        // A 300 ms gap between pieces leaves time to close the source after the first piece.
        StubServer.streamDelayMs = 300;
        try {
            MultiCallbackHandler sender = new MultiCallbackHandler(2, 0);
            Calls calls = chat(sender, "秋天");
            waitFor(calls, "+关于");
            Thread.sleep(150);
            ((EventSource) sender.owner).close();
            Thread.sleep(400);
            List<String> c = calls.calls();
            assertEquals("finish", c.get(c.size() - 1));
            assertEquals(1, c.stream().filter("finish"::equals).count());
            // A full answer is far longer, so fewer than 40 characters shows the close cut the
            // stream short.
            assertTrue("stopped early: " + calls.text, calls.text.length() > 0 && calls.text.length() < 40);
        } finally {
            StubServer.streamDelayMs = delay;
        }
    }
}
