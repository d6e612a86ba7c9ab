/*
 * Checks the translate page opened from the GPT home menu. Submitting without a target language
 * only shows a toast. After the second of four languages is picked in the sheet, a submit sets
 * loading until the streamed answer ends, then shows the translated text and the action row. With
 * the stub's free answer count at zero, the next submit ends with the VIP dialog and an empty
 * result, and the count is restored in a finally block.
 */
package translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.ui.translate.GptLanguagePickDialog;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.gpt.GptHome;
import app.meldefen.VipRequireDialog;
import stubserver.StubServer;

/** Job 6: translate from the GPT home: pick a language, translate the input (streamed), VIP required. */
@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void pickLanguageTranslateAndVipRequired() {
        TranslateFragment translate = (TranslateFragment) GptHome.tap(GptHome.open(true), R.id.gpt_home_menu_translate);
        translate.inputEdit.setText("你好世界");
        // The counter shows the four characters of the input against a limit of 500.
        assertEquals("4/500", translate.inputLengthTv.getText().toString());
        StubBackend.tap(translate.commitButton);
        assertEquals("请选择目标语言", ShadowToast.getTextOfLatestToast());

        StubBackend.tap(translate.languageView);
        StubBackend.settle(300);
        GptLanguagePickDialog pick = GptHome.find(translate.getChildFragmentManager(), GptLanguagePickDialog.class);
        assertNotNull("the language sheet opens", pick);
        assertEquals(4, pick.adapter.getItemCount());
        StubBackend.tap(GptHome.row(pick.requireView().findViewById(R.id.language_list_view), 1));
        StubBackend.settle(200);
        assertEquals("英语", translate.languageView.getText().toString());

        StubBackend.tap(translate.commitButton);
        // loading is read right after the tap, before any settling, so it must be set
        // synchronously.
        assertTrue(translate.loading);
        GptHome.settleUntil(() -> !translate.loading, 5000);
        assertFalse(translate.loading);
        assertEquals("[English] 你好世界", translate.resultView.getTextString());
        assertEquals(View.VISIBLE, translate.actionLayout.getVisibility());

        int free = StubServer.freeGptAnswers;
        // freeGptAnswers is static on StubServer and shared by every test in the JVM, hence the
        // save and restore around this block.
        StubServer.freeGptAnswers = 0;
        try {
            StubBackend.tap(translate.commitButton);
            GptHome.settleUntil(() -> GptHome.find(translate.getChildFragmentManager(), VipRequireDialog.class) != null, 4000);
            assertFalse(translate.loading);
            VipRequireDialog dialog = GptHome.find(translate.getChildFragmentManager(), VipRequireDialog.class);
            assertNotNull("40200: the VIP dialog shows", dialog);
            assertEquals("免费次数已用完，开通会员后可继续使用", dialog.title);
            // The earlier result must not remain once the request ends in the VIP dialog.
            assertEquals("", translate.resultView.getTextString());
        } finally {
            StubServer.freeGptAnswers = free;
        }
    }
}
