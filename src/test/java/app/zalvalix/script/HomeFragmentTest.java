/*
 * Tests the teleprompter script list on the tools tab against the stub server. Each test checks
 * both the list the fragment shows and what the server holds, read back through the same list API.
 * The first test starts signed out with an empty list and adds a script through the form, where
 * the login sheet interrupts. It then edits the script, deletes it after a confirm and opens the
 * import page. The second test signs in a fresh user, seeds eleven scripts over the API and checks
 * paging: a first page of nine, load-more bringing the rest, and refresh going back to a single
 * page with the newest script on top.
 */
package app.zalvalix.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.ui.fragment.PasswordLoginFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptItemBean;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.asr.home.AsrHomeFragment;
import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;
import lorromex.ScriptAddFragment;
import lorromex.ScriptEditFragment;
import mine.MineTab;

/** Job 3: the teleprompter's script list behind the login: add, edit, delete, import; paging. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /** The scripts the stub server holds for the signed-in user, newest first. */
    static JsonArray serverScripts() {
        // Asks for page 1 with a page size of 100, more than any test adds, so one call returns
        // the whole list. It goes straight to the API and bypasses the fragment.
        return StubBackend.api("GET", "/mapi/tools/zalvalix/script/list?page=1&pageSize=100", null)
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    /**
     * A linear scan on exact title match; it returns false for an empty list. Two scripts with the
     * same title would both match.
     */
    static boolean serverHas(String title) {
        for (JsonElement e : serverScripts()) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the adapter's data item, not its on-screen view.
     */
    static ScriptItemBean row(HomeFragment home, int position) {
        return (ScriptItemBean) home.adapter.getItem(position);
    }

    /**
     * Waits 400 ms for the server reply to raise the alert, checks its message and taps the
     * confirm button. It then waits again so that the form has closed and the list has reloaded
     * before the caller asserts.
     */
    static void okAlert(String message) {
        StubBackend.settle(400);
        UIAlertDialog alert = MineTab.alert();
        assertNotNull(message, alert);
        assertEquals(message, alert.message);
        MineTab.tap(alert, "好的");
        StubBackend.settle(400);
    }

    @Test
    public void scriptsBehindLoginAddEditDeleteImport() {
        HomeFragment home = (HomeFragment) ToolsTab.openTool(ToolsMenuType.ZALVALIX);
        // The rest of the test relies on starting signed out; signed in, the list would load.
        assertFalse(QXAccountCenter.isLogin());
        assertEquals("signed out: nothing loads", 0, home.adapter.getItemCount());

        // add: the form asks for the login first
        MineTab.click(home, R.id.home_add_script_btn);
        ScriptAddFragment add = (ScriptAddFragment) ToolsTab.top();
        add.titleEdit.setText("开场白");
        add.contentEdit.setText("大家好，欢迎来到直播间");
        // This first commit, made while signed out, opens the login sheet inside the form instead
        // of saving.
        MineTab.click(add, R.id.commit_btn);
        LoginFragment sheet = MineTab.find(add.getChildFragmentManager(), LoginFragment.class);
        assertNotNull("login sheet", sheet);
        PasswordLoginFragment login = MineTab.find(sheet.getChildFragmentManager(), PasswordLoginFragment.class);
        // The agreement box must be ticked or the login is refused with a toast, as
        // LoginFragmentTest shows.
        StubBackend.tap(login.agreementCheckView.checkBox);
        login.usernameEdit.setText("qx_demo");
        login.passwordEdit.setText("123456");
        StubBackend.tap(login.commitButton);
        StubBackend.settle(600);
        assertTrue(QXAccountCenter.isLogin());
        // The title and content typed earlier are still in the form, so this second commit saves
        // them.
        MineTab.click(add, R.id.commit_btn);
        okAlert("添加成功");
        assertEquals(home, ToolsTab.top());
        assertTrue(serverHas("开场白"));
        // The new script is at position 0 because the list is newest first.
        assertEquals("开场白", row(home, 0).title);
        // Kept to check later that delete removes exactly one row.
        int count = home.adapter.getItemCount();

        // edit: the row opens the form filled in; the list shows the change
        UIRecyclerView list = home.requireView().findViewById(R.id.script_recycler_view);
        // A third argument of 0 rather than a view id taps the row itself, which opens the edit
        // form.
        ToolsTab.click(list, 0, 0);
        ScriptEditFragment edit = (ScriptEditFragment) ToolsTab.top();
        // The form is filled from the row, so only the title is changed.
        assertEquals("大家好，欢迎来到直播间", edit.contentEdit.getText().toString());
        edit.titleEdit.setText("直播开场白");
        MineTab.click(edit, R.id.commit_btn);
        okAlert("修改成功");
        assertEquals(home, ToolsTab.top());
        assertEquals("直播开场白", row(home, 0).title);
        assertTrue(serverHas("直播开场白"));

        // delete, after the confirm
        ToolsTab.click(list, 0, R.id.script_delete_btn);
        // Delete only asks first; nothing is removed until the confirm's delete button is tapped.
        UIAlertDialog confirm = MineTab.alert();
        assertEquals("删除后无法恢复，确认删除吗？", confirm.message);
        MineTab.tap(confirm, "删除");
        StubBackend.settle(400);
        assertFalse(serverHas("直播开场白"));
        assertEquals(count - 1, home.adapter.getItemCount());

        // import: speech recognition's home
        MineTab.click(home, R.id.home_import_script_btn);
        assertTrue(ToolsTab.top() instanceof AsrHomeFragment);
    }

    @Test
    public void pagedListRefreshAndLoadMore() {
        // A new user, so the list holds only the eleven scripts added here.
        StubBackend.signInNewUser();
        // Eleven is two more than the nine-row first page, so one load-more fetches the rest and
        // the second page is partial.
        for (int i = 1; i <= 11; i++) {
            JsonObject script = new JsonObject();
            script.addProperty("title", "文案" + i);
            script.addProperty("text", "第" + i + "段提词");
            StubBackend.api("POST", "/mapi/tools/zalvalix/script/add", script);
        }
        HomeFragment home = (HomeFragment) ToolsTab.openTool(ToolsMenuType.ZALVALIX);
        UIRecyclerView list = home.requireView().findViewById(R.id.script_recycler_view);
        assertEquals("first page", 9, home.adapter.getItemCount());
        // The last script added, number 11, heads the list.
        assertEquals("文案11", row(home, 0).title);

        list.getRefreshLayout().autoLoadMore();
        StubBackend.settle(800);
        // Load-more appends the remaining two, and the oldest script ends last at position 10.
        assertEquals(11, home.adapter.getItemCount());
        assertEquals("文案1", row(home, 10).title);

        JsonObject script = new JsonObject();
        script.addProperty("title", "新文案");
        script.addProperty("text", "刚加的");
        StubBackend.api("POST", "/mapi/tools/zalvalix/script/add", script);
        list.getRefreshLayout().autoRefresh();
        StubBackend.settle(1200);
        // The server now holds twelve scripts, yet refresh shows only nine rows: it drops the
        // appended page and puts the script just added first.
        assertEquals("refresh: the first page again", 9, home.adapter.getItemCount());
        assertEquals("新文案", row(home, 0).title);
    }
}
