/*
 * Opens an ASR task's result page from the recent list and checks its two tabs, copy, dubbing into
 * the TTS editor, and SRT export. One task is added through the API with StubServer.taskDelayMs at
 * 0, so its result is ready when the detail page loads; reset puts the delay back to 1000 ms
 * afterwards. The 配音 button hands the editor the plain text or the subtitles, depending on which
 * tab is shown, so the editor is popped before the tab is switched. The export alert names the
 * written file, which is read back and compared with the SRT text.
 */
package app.asr.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fenlador.lib.tools.asr.ui.task.AsrTaskOptionDialog;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.asr.home.AsrHomeFragment;
import app.asr.home.AsrTaskFragment;
import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;
import app.tts.TtsEditorFragment;
import stubserver.StubServer;

/** ASR result: text and SRT tabs, copy, 配音 into the TTS editor, SRT export to the downloads folder. */
@RunWith(RobolectricTestRunner.class)
public class AsrTaskDetailFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void reset() {
        // Puts the task delay back to 1000 ms, the value the task-list tests also restore.
        StubServer.taskDelayMs = 1000;
    }

    @Test
    public void resultTabsCopyDubAndExport() throws Exception {
        StubServer.taskDelayMs = 0;
        StubBackend.signInNewUser();
        AsrTaskListFragmentTest.addTasks(1);
        AsrHomeFragment home = (AsrHomeFragment) ToolsTab.openTool(ToolsMenuType.ASR);
        AsrTaskFragment recent = ToolsTab.find(AsrTaskFragment.class);
        // Tapping the first row opens its option sheet; the sheet's details cell pushes the result
        // page.
        ToolsTab.click(recent.recyclerView, 0, 0);
        StubBackend.tap(ToolsTab.find(AsrTaskOptionDialog.class).requireView().findViewById(R.id.asr_option_details_cell));
        StubBackend.settle(600);
        AsrTaskDetailFragment detail = (AsrTaskDetailFragment) ToolsTab.top();

        String text = detail.pureTextEdit.getText().toString();
        String srt = detail.srtEdit.getText().toString();
        assertTrue(text, text.length() > 0);
        // The SRT form has numbered cues starting at 1, each with "start --> end" times. The text
        // tab is shown first and the SRT view is hidden.
        assertTrue(srt, srt.startsWith("1\n") && srt.contains(" --> "));
        assertEquals(View.VISIBLE, detail.pureTextEdit.getVisibility());
        assertEquals(View.GONE, detail.srtEdit.getVisibility());

        StubBackend.tap(detail.requireView().findViewById(R.id.asr_task_detail_copy_btn));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // 配音 with the plain text
        StubBackend.tap(detail.requireView().findViewById(R.id.asr_task_detail_tts_btn));
        StubBackend.settle(300);
        TtsEditorFragment editor = (TtsEditorFragment) ToolsTab.top();
        assertEquals(text, editor.inputLayout.getText());
        // Pops the editor without animation so that the result page is on top again before the
        // next tap.
        ToolsTab.nav().popFragment(false);
        StubBackend.settle(100);

        // SRT tab: 配音 hands the subtitles over
        com.fenlador.lib.common.ui.QXTwosTabLayout tabs = detail.requireView().findViewById(R.id.asr_task_detail_tab_layout);
        StubBackend.tap(tabs.tab2View);
        StubBackend.settle(100);
        assertEquals(View.VISIBLE, detail.srtEdit.getVisibility());
        StubBackend.tap(detail.requireView().findViewById(R.id.asr_task_detail_tts_btn));
        StubBackend.settle(300);
        editor = (TtsEditorFragment) ToolsTab.top();
        // From the SRT tab the editor receives a subtitle bean instead of text, and that bean must
        // report valid().
        assertTrue(editor.srtBean != null && editor.srtBean.valid());
        ToolsTab.nav().popFragment(false);
        StubBackend.settle(100);

        StubBackend.tap(detail.requireView().findViewById(R.id.asr_task_detail_export_srt_btn));
        StubBackend.settle(100);
        String alert = ToolsTab.dialogText();
        assertTrue(alert, alert.contains("已导出至下载目录："));
        // The path follows the 9-character label 已导出至下载目录： and runs to the end of that line. For
        // example, the label followed by "/x/a.srt\nmore" yields /x/a.srt.
        String path = alert.substring(alert.indexOf("已导出至下载目录：") + 9).split("\n")[0].trim();
        // The exported file holds exactly the SRT text, read as UTF-8.
        assertEquals(srt, new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }
}
