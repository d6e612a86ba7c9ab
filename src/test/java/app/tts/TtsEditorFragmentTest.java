/*
 * Robolectric tests for the single-voice editor, run against the stub backend started once for the
 * class. The test opens the main activity, signs in a new user and reaches the editor from the
 * home menu. It then types tagged text, favourites the anchor, saves a draft and submits a work,
 * checking the editor's views and also the stub server's lists read back through direct API calls.
 * The static helpers for opening the editor and finding alerts, the result dialog and toasts are
 * also called by the sibling editor tests in this package.
 */
package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.tts.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import home.TtsHomeFragment;

/** The single-voice editor opened from the home menu: text, favourite, save a draft, submit a work. */
@RunWith(RobolectricTestRunner.class)
public class TtsEditorFragmentTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, so the activity each test launches has the stub
        // backend to talk to.
        StubBackend.start();
    }

    /** Home tab -> menu "单人配音" -> the editor, its default anchor loaded; the notice dialog closed. */
    public static TtsEditorFragment openEditor(MainActivity main) {
        // Page 0 of the main pager is the home tab; its navigation fragment's top fragment is the
        // home screen, and either cast fails if that changes.
        UINavigationFragment tab = (UINavigationFragment) main.pageAdapter.fragments.get(0);
        TtsHomeFragment home = (TtsHomeFragment) tab.getTopFragment();
        RecyclerView menu = home.requireView().findViewById(R.id.tts_home_menu_rv);
        // The menu is measured and laid out by hand because a RecyclerView that was never laid out
        // has no view holders, and row 0 would come back null.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 400);
        StubBackend.tap(menu.findViewHolderForAdapterPosition(0).itemView);
        StubBackend.settle(400);
        // The notice may or may not appear, so it is closed only when found; either way the editor
        // ends up as the tab's top fragment.
        UIAlertDialog notice = alert("配音须知");
        if (notice != null) {
            tapAction(notice, "知道了");
        }
        return (TtsEditorFragment) tab.getTopFragment();
    }

    /** The showing alert dialog with that title or message, or null. */
    static UIAlertDialog alert(String text) {
        // Robolectric keeps every dialog ever shown in this list, so isShowing filters out the
        // ones already dismissed; the first match in list order wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UIAlertDialog && d.isShowing()
                    && (text.equals(((UIAlertDialog) d).title) || text.equals(((UIAlertDialog) d).message))) {
                return (UIAlertDialog) d;
            }
        }
        return null;
    }

    /**
     * Taps the action button whose text equals the given title, then idles the main looper so work
     * posted by the click runs before the caller looks again.
     */
    static void tapAction(UIAlertDialog dialog, String title) {
        for (int i = 0; i < dialog.actionGroup.getChildCount(); i++) {
            TextView action = (TextView) dialog.actionGroup.getChildAt(i);
            // contentEquals compares against the CharSequence from getText, which need not be a
            // String.
            if (title.contentEquals(action.getText())) {
                StubBackend.tap(action);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test with the missing action's name rather than returning quietly.
        throw new AssertionError("no action " + title);
    }

    /** The result dialog of a submitted work, shown over the editor. */
    static TaskResultDialog resultDialog(TtsEditorFragment editor) {
        // The result dialog is a child fragment of the editor, not an entry in Robolectric's
        // shown-dialog list, so it is searched for among the child fragments.
        for (Fragment f : editor.getChildFragmentManager().getFragments()) {
            if (f instanceof TaskResultDialog) {
                return (TaskResultDialog) f;
            }
        }
        return null;
    }

    /**
     * Fails with a ClassCastException or NullPointerException if the id is missing or is not a
     * TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void typeFavouriteSaveAndSubmit() {
        MainActivity main = StubBackend.startMain();
        StubBackend.signInNewUser();
        TtsEditorFragment editor = openEditor(main);
        assertEquals("晓晓", editor.nameView.getText().toString());
        assertEquals(11, editor.ttsParam.templateId);

        editor.inputLayout.input.requestFocus();
        editor.inputLayout.input.setText("银[#行=háng#]行[#长=zhăng#]每天早上[#1000ms#]慢跑了[@三公里=3千米#]");
        // The counter counts every character, tag markup included: 1 + 10 ([#行=háng#]) + 1 + 11
        // ([#长=zhăng#]) + 4 + 10 ([#1000ms#]) + 3 + 11 ([@三公里=3千米#]) = 51, out of a limit of 8000.
        assertEquals("51/8000", editor.inputLayout.wordsCountView.getText().toString());

        StubBackend.tap(editor.favoriteView);
        StubBackend.settle(300);
        assertTrue(editor.favoriteView.isSelected());
        assertEquals("收藏成功", toastText());
        // Sends a search with sort 9 straight to the stub server and expects anchor 13 first,
        // which checks that the favourite reached the server and not just the selected state.
        JsonObject favs = StubBackend.api("POST", "/mapi/anchor/search", json("sort", 9));
        assertEquals(13, favs.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt());

        // Saving fills the title from the text: the break tag [#1000ms#] drops out, and the alias
        // tag gives its written words 三公里 rather than its reading 3千米.
        StubBackend.tap(editor.requireView().findViewById(R.id.tts_editor_save_btn));
        StubBackend.settle(300);
        assertNotNull(alert("当前内容已保存至草稿箱"));
        // the title keeps the words that phoneme and alias tags stand for
        assertEquals("银行行长每天早上慢跑了三公里", editor.titleEdit.getText().toString());
        tapAction(alert("当前内容已保存至草稿箱"), "继续编辑");
        JsonObject drafts = StubBackend.api("GET", "/api/tts/work/list?page=1&pageSize=20", null);
        JsonObject draft = drafts.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // Saving gave the editor a workId, and the newest draft on the server carries that id and
        // the same title.
        assertEquals(editor.workId, draft.get("workId").getAsString());
        assertEquals(editor.titleEdit.getText().toString(), draft.get("title").getAsString());

        StubBackend.tap(editor.requireView().findViewById(R.id.tts_editor_commit_btn));
        StubBackend.settle(300);
        TaskResultDialog result = resultDialog(editor);
        assertNotNull("the result dialog shows", result);
        assertEquals("作品已添加，您可以在‘我的作品’中查看结果。", text(result.requireView(), R.id.tts_message_tv));
        JsonObject tasks = StubBackend.api("GET", "/api/tts/task/list?page=1&pageSize=20", null);
        // The freshly signed-in user had no tasks, so exactly one entry means the submit created
        // one work.
        assertEquals(1, tasks.getAsJsonObject("data").getAsJsonArray("list").size());
        // 新建作品 clears the editor for the next work
        StubBackend.tap(result.requireView().findViewById(R.id.tts_positive_btn));
        ShadowLooper.idleMainLooper();
        assertEquals("", editor.inputLayout.getText());
        // After the positive button both the text and the workId are cleared.
        assertEquals(null, editor.workId);
    }

    /** The text of the latest toast, plain or with an icon. */
    static String toastText() {
        // Throws a NullPointerException if no toast has been shown yet.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Toasts with an icon carry their text in the custom view's message view, which
        // ShadowToast's text accessor does not read.
        if (toast.getView() instanceof com.fenlador.uikit.toast.UIToastImageView) {
            return ((com.fenlador.uikit.toast.UIToastImageView) toast.getView()).messageView.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Builds a one-property JSON body for StubBackend.api calls.
     */
    static JsonObject json(String key, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }
}
