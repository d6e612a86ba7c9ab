/*
 * Exercises the template editor opened from the GPT home's first common menu. The first test
 * covers the length counter, demo fill, clear, paste, a full streamed generation, copying the
 * output, and handing it to the dubbing editor. The second covers an empty-input toast, the
 * over-limit alert, stopping a stream part-way, and the VIP dialog once free answers run out.
 * Static StubServer settings changed for a test are saved first and restored in finally, so tests
 * run later see the defaults.
 */
package app.inspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIAlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.gpt.GptHome;
import app.gpt.GptHomeFragment;
import app.meldefen.VipFragment;
import app.meldefen.VipRequireDialog;
import app.tts.TtsEditorFragment;
import stubserver.StubServer;

/** Job 5: a template applied from a GPT home common menu: input, demos, paste, clear, streamed output, copy, dubbing. */
@RunWith(RobolectricTestRunner.class)
public class InspirationEditFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /** The GPT home's first common menu: 小红书文案 (inputMax 300). */
    static InspirationEditFragment open() {
        // Opened with true here, unlike the login-gated home test, so apply reaches the stream
        // without a login sheet.
        GptHomeFragment home = GptHome.open(true);
        // The first child after the fixed rows is the first common menu cell.
        StubBackend.tap(home.listLayout.getChildAt(home.fixedChildCount));
        StubBackend.settle(200);
        return (InspirationEditFragment) GptHome.tab().getTopFragment();
    }

    static String clip(Context context) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void applyStreamsTheOutput() {
        InspirationEditFragment editor = open();
        // The counter reads "typed length / template limit", and this template's limit is 300.
        assertEquals("0/300", editor.inputLengthText.getText().toString());
        assertEquals("输入产品或主题，例如：夏日防晒霜", editor.inputEdit.getHint().toString());

        // a demo fills the input; clear; paste
        StubBackend.tap(GptHome.row(editor.requireView().findViewById(R.id.inspiration_demo_list_view), 0));
        assertEquals("夏日防晒霜推荐", editor.inputEdit.getTextString());
        // The demo text has 7 characters, so the counter shows 7/300.
        assertEquals("7/300", editor.inputLengthText.getText().toString());
        StubBackend.tap(editor.clearButton);
        assertEquals("0/300", editor.inputLengthText.getText().toString());
        ClipboardManager clip = (ClipboardManager) editor.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled first so that paste has text to insert.
        clip.setPrimaryClip(ClipData.newPlainText("text", "露营装备"));
        StubBackend.tap(editor.pasteButton);
        assertEquals("露营装备", editor.inputEdit.getTextString());

        StubBackend.tap(editor.applyButton);
        // generating turns true as soon as apply is tapped, and the stop button is shown while the
        // stream runs.
        assertTrue(editor.generating);
        assertEquals(View.VISIBLE, editor.stopButton.getVisibility());
        // Settles until generating turns false, giving up after 6000 ms.
        GptHome.settleUntil(() -> !editor.generating, 6000);
        assertFalse(editor.generating);
        assertEquals(View.VISIBLE, editor.actionLayout.getVisibility());
        String output = editor.outputEdit.getTextString();
        // The output must hold the bracketed template title with the input and end with the
        // closing sentence, which shows the whole stream arrived.
        assertTrue(output, output.startsWith("【小红书文案】露营装备\n一、开头") && output.endsWith("引导互动。"));

        StubBackend.tap(editor.requireView().findViewById(R.id.inspiration_copy_btn));
        assertEquals(output, clip(editor.requireContext()));
        // The dubbing button pushes the TTS editor, which gets the output as its "text" argument.
        StubBackend.tap(editor.requireView().findViewById(R.id.inspiration_tts_btn));
        StubBackend.settle(300);
        TtsEditorFragment tts = (TtsEditorFragment) GptHome.tab().getTopFragment();
        assertEquals(output, tts.getArguments().getString("text"));
    }

    @Test
    public void emptyTooLongStopAndVipRequired() {
        InspirationEditFragment editor = open();
        // An empty input shows a toast only; no generation starts.
        StubBackend.tap(editor.applyButton);
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // Lets time pass before the apply button is tapped again.
        StubBackend.settle(600);
        StringBuilder longText = new StringBuilder();
        // 301 characters is one over the 300 limit, so apply shows an alert naming the limit
        // instead of generating.
        for (int i = 0; i < 301; i++) {
            longText.append('字');
        }
        editor.inputEdit.setText(longText);
        StubBackend.tap(editor.applyButton);
        UIAlertDialog alert = (UIAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("输入内容不能超过300字符", alert.message);
        assertFalse(editor.generating);
        alert.dismiss();
        StubBackend.settle(600);

        long delay = StubServer.streamDelayMs;
        int free = StubServer.freeGptAnswers;
        // Slows the stub's stream so that the stop tap lands before the answer is complete.
        StubServer.streamDelayMs = 400;
        try {
            // stop keeps what has arrived
            editor.inputEdit.setText("防晒");
            StubBackend.tap(editor.applyButton);
            // Polls at most 40 times 50 ms, about 2 s, until the first piece (starting with the
            // bracket) has arrived.
            for (int i = 0; i < 40 && !editor.outputEdit.getTextString().startsWith("【"); i++) {
                StubBackend.settle(50);
            }
            StubBackend.tap(editor.stopButton);
            GptHome.settleUntil(() -> !editor.generating, 3000);
            assertFalse(editor.generating);
            String partial = editor.outputEdit.getTextString();
            // After stop, the received prefix stays in place and the closing sentence never
            // arrives.
            assertTrue(partial, partial.startsWith("【") && !partial.endsWith("引导互动。"));

            // free answers used up: 40200 -> the VIP require dialog, which opens the VIP page
            StubServer.freeGptAnswers = 0;
            StubBackend.settle(600);
            StubBackend.tap(editor.applyButton);
            // The dialog is added to the editor's child fragment manager; this waits up to 4000 ms
            // for it.
            GptHome.settleUntil(() -> GptHome.find(editor.getChildFragmentManager(), VipRequireDialog.class) != null, 4000);
            assertFalse(editor.generating);
            // The partial text from the stopped run is gone once the new apply fails with the VIP
            // error.
            assertEquals("", editor.outputEdit.getTextString());
            VipRequireDialog dialog = GptHome.find(editor.getChildFragmentManager(), VipRequireDialog.class);
            assertNotNull("the VIP dialog shows", dialog);
            assertEquals("免费次数已用完，开通会员后可继续使用",
                    ((TextView) dialog.requireView().findViewById(R.id.vip_dialog_title_tv)).getText().toString());
            // The dialog's done button pushes the VIP page onto the tab.
            StubBackend.tap(dialog.requireView().findViewById(R.id.vip_dialog_done_btn));
            StubBackend.settle(300);
            assertEquals(VipFragment.class, GptHome.tab().getTopFragment().getClass());
        } finally {
            // Restoring both statics keeps the slow stream and the zero free answers from leaking
            // into other tests.
            StubServer.streamDelayMs = delay;
            StubServer.freeGptAnswers = free;
        }
    }
}
