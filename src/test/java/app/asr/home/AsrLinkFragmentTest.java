/*
 * Submits a share link from the ASR home. An empty field only raises a toast, while a filled one
 * creates a task on the server, clears the field and refreshes the recent list on the same home
 * page.
 */
package app.asr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;

/** ASR by share link: empty input, then a link that becomes a task in the recent list. */
@RunWith(RobolectricTestRunner.class)
public class AsrLinkFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void linkSubmittedBecomesARecentTask() {
        StubBackend.signInNewUser();
        AsrHomeFragment home = (AsrHomeFragment) ToolsTab.openTool(ToolsMenuType.ASR);
        AsrLinkFragment link = ToolsTab.find(AsrLinkFragment.class);
        AsrTaskFragment recent = ToolsTab.find(AsrTaskFragment.class);
        // A new user starts with no tasks, so comparing the recent list's count before and after
        // isolates the single task the link adds.
        assertEquals(0, recent.adapter.getItemCount());

        StubBackend.tap(link.requireView().findViewById(R.id.asr_link_commit_btn));
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());

        link.linkInput.setText("搞笑视频合集 https://v.douyin.com/iRNBho6/ 复制此链接");
        StubBackend.tap(link.requireView().findViewById(R.id.asr_link_commit_btn));
        StubBackend.settle(600);
        assertTrue(ToolsTab.dialogText(), ToolsTab.dialogText().contains("任务添加成功"));
        // Once the task is added the link field is emptied.
        assertEquals("", link.linkInput.getText().toString());
        // the ASR_HOME_TASK_REFRESH notification reloaded the recent list
        assertEquals(1, recent.adapter.getItemCount());
        // The new row shows the text that came with the link.
        assertTrue(ToolsTab.texts(recent.recyclerView).contains("搞笑视频合集"));
    }
}
