/*
 * Checks the ASR task lists: the recent list on the ASR home, and the full list reached from its
 * more button, with its option sheet and paging. addTasks creates tasks through the parseShareUrl
 * API before any page opens. openFullList raises the free quota and removes the task delay first,
 * and reset puts both back after each test. The recent list shows at most 20 tasks; the full list
 * loads 20, then the next page on load more. clickText finds a dialog button by its label.
 */
package app.asr.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.fenlador.lib.tools.asr.viewmodel.AsrTaskBean;
import com.fenlador.lib.tools.asr.ui.task.AsrTaskOptionDialog;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import app.asr.home.AsrHomeFragment;
import app.asr.home.AsrTaskFragment;
import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;
import stubserver.StubServer;

/** ASR tasks: recent list in ASR home, the full list (option sheet; load more asks for the next page). */
@RunWith(RobolectricTestRunner.class)
public class AsrTaskListFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void reset() {
        StubServer.freeAsrTasks = 3;
        StubServer.taskDelayMs = 1000;
    }

    static void addTasks(int n) {
        // Each post carries the index in both text and URL; for example, i = 2 sends 视频2 with a
        // URL ending in /t2/. Every post must be answered with code 200.
        for (int i = 1; i <= n; i++) {
            JsonObject req = new JsonObject();
            req.addProperty("shareUrl", "视频" + i + " https://v.douyin.com/t" + i + "/");
            assertEquals(200, StubBackend.api("POST", "/mapi/tools/asr/parseShareUrl", req).get("code").getAsInt());
        }
    }

    static AsrTaskListFragment openFullList(int tasks) {
        // Raised to 100 so that creating 25 tasks is not limited by the quota of 3 that reset
        // restores.
        StubServer.freeAsrTasks = 100;
        StubServer.taskDelayMs = 0;
        StubBackend.signInNewUser();
        addTasks(tasks);
        AsrHomeFragment home = (AsrHomeFragment) ToolsTab.openTool(ToolsMenuType.ASR);
        AsrTaskFragment recent = ToolsTab.find(AsrTaskFragment.class);
        // The recent list is capped at 20: 2 tasks show 2 rows, and 25 tasks show 20.
        assertEquals(Math.min(tasks, 20), recent.adapter.getItemCount());
        StubBackend.tap(recent.requireView().findViewById(R.id.asr_home_task_more_btn));
        StubBackend.settle(500);
        return (AsrTaskListFragment) ToolsTab.top();
    }

    @Test
    public void optionSheetCopiesOpensAndDeletes() {
        AsrTaskListFragment list = openFullList(2);
        assertEquals(2, list.adapter.getItemCount());
        // Kept so the clipboard text can be checked, and so that after deletion the server's list
        // can be shown not to contain it.
        String code = ((AsrTaskBean) list.adapter.getItem(0)).taskCode;

        ToolsTab.click(list.recyclerView, 0, 0);
        AsrTaskOptionDialog sheet = ToolsTab.find(AsrTaskOptionDialog.class);
        assertNotNull(sheet);
        StubBackend.tap(sheet.requireView().findViewById(R.id.asr_option_copy_task_code_cell));
        StubBackend.settle(100);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the task code behind the 任务id: prefix.
        assertEquals("任务id:" + code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        ToolsTab.click(list.recyclerView, 0, 0);
        StubBackend.tap(ToolsTab.find(AsrTaskOptionDialog.class).requireView().findViewById(R.id.asr_option_details_cell));
        StubBackend.settle(500);
        assertTrue(ToolsTab.top() instanceof AsrTaskDetailFragment);
        // Pops the detail page so that the full list is on top again for the delete flow.
        ToolsTab.nav().popFragment(false);
        StubBackend.settle(100);

        ToolsTab.click(list.recyclerView, 0, 0);
        StubBackend.tap(ToolsTab.find(AsrTaskOptionDialog.class).requireView().findViewById(R.id.asr_option_delete_cell));
        StubBackend.settle(600);
        assertTrue(ToolsTab.dialogText().contains("确定要删除该任务吗？"));
        // Taps the confirm dialog's 删除 button, found by its text in the dialog's decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        StubBackend.settle(500);
        assertEquals(1, list.adapter.getItemCount());
        assertFalse(StubBackend.api("POST", "/mapi/tools/asr/taskList", new JsonObject()).toString().contains(code));
    }

    @Test
    public void loadMoreAsksForTheNextPage() {
        AsrTaskListFragment list = openFullList(25);
        assertEquals(20, list.adapter.getItemCount());
        // autoLoadMore returns true once loading starts. After the settle, the second page's 5
        // tasks follow the first 20.
        assertTrue(list.recyclerView.getRefreshLayout().autoLoadMore());
        StubBackend.settle(500);
        assertEquals(25, list.adapter.getItemCount());
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < 25; i++) {
            codes.add(((AsrTaskBean) list.adapter.getItem(i)).taskCode);
        }
        // 25 distinct codes show that the load-more request fetched page two rather than the first
        // page again.
        assertEquals("no page shown twice", 25, codes.size());
    }

    /**
     * Searches depth-first from v for a TextView whose text equals text, and returns the tap's
     * result for the first match. A false tap lets the search go on to later views; if nothing
     * matches or taps, it returns false.
     */
    static boolean clickText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return StubBackend.tap(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
