/*
 * Robolectric tests for two editor rules. The first test checks the audition button: an alert when
 * there is no text, the text window taken around the caret or selection, the state sequence (0
 * idle, 1 loading, 2 playing, 500 error, as the asserts read them), one cache file per new
 * request, and instant replay from that cache. The second test uses a new unpaid user: submitting
 * with the premium anchor 星辰 gives a buy prompt and no task, while with the stub server's static
 * paid flag set the same submit creates the work.
 */
package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.input.TtsInput;
import com.fenlador.lib.tts.ui.input.TtsInputLayout;
import com.fenlador.lib.tts.ui.widget.TtsAuditionButton;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import home.TtsHomeFragment;
import stubserver.StubServer;

/** The editor's audition (states, the 270-character window, the md5 cache) and the 402 "buy" path. */
@RunWith(RobolectricTestRunner.class)
public class TtsEditorRulesTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /**
     * Sets the caret or selection, then reads the text the audition would send.
     */
    static String window(TtsInputLayout layout, int start, int end) {
        layout.input.setSelection(start, end);
        return layout.getAuditionText();
    }

    @Test
    public void auditionWindowStatesAndCache() {
        // the device's player: every audition plays for 2 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        TtsEditorFragment editor = TtsEditorFragmentTest.openEditor(StubBackend.startMain());
        StubBackend.signInNewUser();
        TtsAuditionButton button = editor.auditionButton;

        // nothing to audition: a help dialog, no request
        StubBackend.tap(button);
        ShadowLooper.idleMainLooper();
        assertNotNull(TtsEditorFragmentTest.alert("试听内容为空"));
        TtsEditorFragmentTest.tapAction(TtsEditorFragmentTest.alert("试听内容为空"), "好的");

        // the window: at most 270 characters around the caret or selection
        StringBuilder b = new StringBuilder();
        // Builds 1000 characters from 100 copies of a 10-character run, so every offset below is a
        // plain character index.
        for (int i = 0; i < 100; i++) {
            b.append("一二三四五六七八九十");
        }
        String text = b.toString();
        TtsInputLayout layout = editor.inputLayout;
        layout.setText(text);
        // Caret at 1000, the end: the window is the last 270 characters, from 1000 - 270 = 730.
        assertEquals(text.substring(730), window(layout, 1000, 1000));
        // Caret at 100: the window runs 270 characters forward, from 100 to 370.
        assertEquals(text.substring(100, 370), window(layout, 100, 100));
        // Caret at 950: only the 50 characters from 950 to the end are returned, not a full 270.
        assertEquals(text.substring(950), window(layout, 950, 950));
        // A 500-character selection is cut to its first 270 characters.
        assertEquals(text.substring(0, 270), window(layout, 0, 500));
        // A selection shorter than 270 is returned exactly, here the 10 characters from 10 to 20.
        assertEquals(text.substring(10, 20), window(layout, 10, 20));

        // play: loading, then playing; the reply is cached under the request's md5
        File cache = new File(QXFileManager.subCacheFilePath("tts"));
        // Null if the cache directory does not exist yet, which counts as zero files below.
        File[] before = cache.listFiles();
        layout.input.setSelection(950);
        StubBackend.tap(button);
        // The loading state is set during the tap itself, before any time passes.
        assertEquals(1, button.state);
        assertEquals(View.VISIBLE, button.loadingView.getVisibility());
        StubBackend.settle(500);
        assertEquals(2, button.state);
        assertEquals(View.VISIBLE, button.playingView.getVisibility());
        // Exactly one new cache file after a single new request.
        assertEquals((before == null ? 0 : before.length) + 1, cache.listFiles().length);
        // a second tap stops
        StubBackend.tap(button);
        ShadowLooper.idleMainLooper();
        assertEquals(0, button.state);
        assertEquals(View.VISIBLE, button.idleView.getVisibility());
        // the same text again plays from the cache at once
        StubBackend.tap(button);
        ShadowLooper.idleMainLooper();
        // Replay reaches the playing state after only idling the looper, with no settle, because
        // the reply is read from the cache.
        assertEquals(2, button.state);
        // Stops playback so that the next section starts from the idle state.
        StubBackend.tap(button);
        ShadowLooper.idleMainLooper();

        // a text of tags only: the server refuses, the button shows the error
        layout.setText("[#1000ms#]");
        layout.input.setSelection(0);
        StubBackend.tap(button);
        StubBackend.settle(500);
        // The server refuses the text that holds only a tag; the button goes to state 500 and the
        // toast repeats the empty-content message.
        assertEquals(500, button.state);
        assertEquals("试听内容为空", TtsEditorFragmentTest.toastText());
    }

    @Test
    public void premiumAnchorAsksToBuy() {
        MainActivity main = StubBackend.startMain();
        StubBackend.signInNewUser();
        // home: "use" on the premium anchor 星辰
        UINavigationFragment tab = (UINavigationFragment) main.pageAdapter.fragments.get(0);
        TtsHomeFragment home = (TtsHomeFragment) tab.getTopFragment();
        int row = 0;
        // Walks the home anchor list to the row named 星辰; an IndexOutOfBoundsException follows if
        // no such row exists.
        while (!"星辰".equals(((TtsAnchorItemBean) home.anchorAdapter.items.get(row)).name)) {
            row++;
        }
        RecyclerView anchors = home.recyclerView;
        anchors.measure(0, 0);
        // Tall layout so that the found row has a bound view holder.
        anchors.layout(0, 0, 1080, 4000);
        StubBackend.tap(anchors.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.anchor_cell_use_tv));
        StubBackend.settle(400);
        // The notice is closed only when it shows, as in openEditor.
        UIAlertDialogs.closeNotice();
        TtsEditorFragment editor = (TtsEditorFragment) tab.getTopFragment();
        assertEquals("星辰", editor.nameView.getText().toString());
        editor.inputLayout.setText("有些人，一旦错过，就再也回不来了。");

        StubBackend.tap(editor.requireView().findViewById(R.id.tts_editor_commit_btn));
        StubBackend.settle(300);
        TaskResultDialog dialog = TtsEditorFragmentTest.resultDialog(editor);
        View view = dialog.requireView();
        assertEquals("精品主播为会员专享，开通会员后即可使用", TtsEditorFragmentTest.text(view, R.id.tts_message_tv));
        assertEquals("放弃", TtsEditorFragmentTest.text(view, R.id.tts_negative_btn));
        assertEquals("立即购买", TtsEditorFragmentTest.text(view, R.id.tts_positive_btn));
        JsonObject tasks = StubBackend.api("GET", "/api/tts/task/list?page=1&pageSize=20", null);
        // The refused submit leaves the user's task list empty.
        assertEquals(0, tasks.getAsJsonObject("data").getAsJsonArray("list").size());
        StubBackend.tap(view.findViewById(R.id.tts_negative_btn));
        ShadowLooper.idleMainLooper();
        // 放弃 removes the result dialog from the editor's child fragments.
        assertNull(TtsEditorFragmentTest.resultDialog(editor));

        // a paid account gets the work
        StubServer.paidForTests = true;
        try {
            StubBackend.tap(editor.requireView().findViewById(R.id.tts_editor_commit_btn));
            StubBackend.settle(300);
            assertEquals("作品已添加，您可以在‘我的作品’中查看结果。",
                    TtsEditorFragmentTest.text(TtsEditorFragmentTest.resultDialog(editor).requireView(), R.id.tts_message_tv));
        } finally {
            StubServer.paidForTests = false;
        }
    }

    static final class UIAlertDialogs {
        /**
         * Taps 知道了 on the 配音须知 alert when it is showing, and does nothing otherwise.
         */
        static void closeNotice() {
            if (TtsEditorFragmentTest.alert("配音须知") != null) {
                TtsEditorFragmentTest.tapAction(TtsEditorFragmentTest.alert("配音须知"), "知道了");
            }
        }
    }
}
