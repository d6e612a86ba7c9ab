/*
 * A single Robolectric test works through the editor's bottom menu. Each section taps a menu item,
 * works in the dialog or page it opens, then checks the editor's ttsParam or views. All sections
 * share one editor and one tab navigation stack, so each must leave the editor on top (commit,
 * dismiss or pop) before the next tapMenu finds its view holder. The helpers lay out a list and
 * tap a row, find a child fragment by type, and search a view tree for the navigation bar.
 */
package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.common.ui.QXWebFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.bgm.BgmSelectFragment;
import com.fenlador.lib.tts.ui.draft.TtsDraftOptionDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorEmotionSelectDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorPitchDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorRoleDialog;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.draft.DraftListFragment;

/** The editor's bottom menu: emotion template, role, pitch sheet, background music, import a draft, help and custom-anchor pages. */
@RunWith(RobolectricTestRunner.class)
public class TtsEditorMenuTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /**
     * Lays the list out at 4000 by 4000 so that enough rows are bound; viewId 0 taps the row
     * itself, any other id taps that view inside the row.
     */
    static void click(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 4000, 4000);
        // Null when the position was not laid out or is -1, and the tap below then throws a
        // NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        StubBackend.tap((viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)));
        ShadowLooper.idleMainLooper();
    }

    static void tapMenu(TtsEditorFragment editor, MenuItem2 item) {
        // The menu position is the item's index in the adapter's items; an item missing from the
        // menu gives -1 and fails in click.
        click(editor.requireView().findViewById(R.id.tts_editor_menu_rv), editor.adapter.items.indexOf(item), 0);
    }

    /**
     * Returns the first child fragment of the given type, or null when there is none.
     */
    static <T> T child(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Depth-first and in child order, returning the first navigation bar found, or null.
     */
    static UINavigationBar navigationBar(View view) {
        if (view instanceof UINavigationBar) {
            return (UINavigationBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                UINavigationBar bar = navigationBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    @Test
    public void menuItems() {
        // the device's player: template samples and music play for 3 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TtsEditorFragment editor = TtsEditorFragmentTest.openEditor(StubBackend.startMain());
        StubBackend.signInNewUser();
        UINavigationFragment tab = editor.requireNavigationFragment();

        // emotion: the anchor's templates; "开心" picked
        tapMenu(editor, MenuItem2.EMOTION);
        TtsEditorEmotionSelectDialog emotion = child(editor, TtsEditorEmotionSelectDialog.class);
        // The stub's default anchor offers two templates; picking row 1 and committing sets
        // template 12, and the first menu item then shows that template's name.
        assertEquals(2, emotion.adapter.getItemCount());
        click(emotion.requireView().findViewById(R.id.tts_emotion_recycler_view), 1, 0);
        StubBackend.tap(emotion.requireView().findViewById(R.id.tts_emotion_commit_btn));
        ShadowLooper.idleMainLooper();
        assertEquals(12, editor.ttsParam.templateId);
        assertEquals("开心", ((MenuItem2) editor.adapter.items.get(0)).getName());

        // role: the anchor's roles after the default one; "少女" picked
        tapMenu(editor, MenuItem2.ROLE);
        TtsEditorRoleDialog role = child(editor, TtsEditorRoleDialog.class);
        // Three roles are listed; row 1 maps to the role value "Girl".
        assertEquals(3, role.adapter.getItemCount());
        click(role.requireView().findViewById(R.id.tts_emotion_recycler_view), 1, 0);
        StubBackend.tap(role.requireView().findViewById(R.id.tts_emotion_commit_btn));
        ShadowLooper.idleMainLooper();
        assertEquals("Girl", editor.ttsParam.role);

        // pitch, speed and volume sheet: the slowest speed, committed, opens again at the slider's start
        tapMenu(editor, MenuItem2.PITCH);
        SeekBar speed = child(editor, TtsEditorPitchDialog.class).requireView().findViewById(R.id.tts_config_speed_seekbar);
        assertTrue(speed.isShown());
        // Slider position 0 maps to a speed of 0.5.
        speed.setProgress(0);
        StubBackend.tap(child(editor, TtsEditorPitchDialog.class).requireView().findViewById(R.id.tts_config_commit_btn));
        ShadowLooper.idleMainLooper();
        assertEquals(0.5f, editor.ttsParam.speed, 0.001f);
        StubBackend.settle(1000);
        tapMenu(editor, MenuItem2.PITCH);
        // Looked up again, because reopening the menu shows a new sheet and the earlier reference
        // belongs to the first one.
        speed = child(editor, TtsEditorPitchDialog.class).requireView().findViewById(R.id.tts_config_speed_seekbar);
        // The reopened slider starts at the committed speed, so 0.5 maps back to position 0.
        assertEquals(0, speed.getProgress());
        // Dismissed without committing, so the editor is back on top for the next menu tap.
        child(editor, TtsEditorPitchDialog.class).dismiss();
        ShadowLooper.idleMainLooper();

        // background music: pick the first, the editor shows its name
        tapMenu(editor, MenuItem2.BGM);
        StubBackend.settle(400);
        // The music picker is pushed onto the editor's tab rather than shown as a dialog.
        BgmSelectFragment bgm = (BgmSelectFragment) tab.getTopFragment();
        assertTrue(bgm.adapter.getItemCount() > 0);
        click(bgm.requireView().findViewById(R.id.tts_bgm_recycler_view), 0, 0);
        // The navigation bar's more button confirms the picked row and returns to the editor.
        StubBackend.tap(navigationBar(bgm.requireView()).moreButton);
        StubBackend.settle(400);
        assertEquals(editor, tab.getTopFragment());
        assertEquals(View.VISIBLE, editor.inputLayout.bgmView.getVisibility());
        // The picked music reaches the request that submitting would send, as a positive bgmId.
        assertTrue(editor.ttsParam.newTaskAddReq().bgmId > 0);

        // import a draft: the drafts list, "edit" on a draft loads it into the editor
        JsonObject draft = new JsonObject();
        draft.addProperty("title", "草稿一");
        draft.addProperty("text", "一段保存过的文字");
        draft.addProperty("templateId", 11);
        // A draft is saved straight through the stub API, so the draft list has a row 0 to tap.
        StubBackend.api("POST", "/api/tts/work/save", draft);
        tapMenu(editor, MenuItem2.DRAFT);
        StubBackend.settle(400);
        DraftListFragment drafts = (DraftListFragment) tab.getTopFragment();
        click(drafts.recyclerView, 0, 0);
        // Tapping the draft shows an options dialog as a child fragment of the draft list.
        TtsDraftOptionDialog options = child(drafts, TtsDraftOptionDialog.class);
        StubBackend.tap(options.requireView().findViewById(R.id.tts_option_edit_cell));
        StubBackend.settle(1000);
        assertEquals(editor, tab.getTopFragment());
        assertEquals("一段保存过的文字", editor.inputLayout.getText());
        assertEquals("草稿一", editor.titleEdit.getText().toString());

        // help: the web page
        tapMenu(editor, MenuItem2.HELP);
        assertEquals(QXWebFragment.class, tab.getTopFragment().getClass());
        // Pops the help page so that the editor is on top again before the next menu tap.
        tab.popFragment(false);
        ShadowLooper.idleMainLooper();
        // save as a custom anchor: the web page with this anchor and template, on the stub server
        tapMenu(editor, MenuItem2.SAVE_ANCHOR);
        assertEquals(QXWebFragment.class, tab.getTopFragment().getClass());
        String page = Shadows.shadowOf((WebView) tab.getTopFragment().requireView().findViewById(R.id.common_web_view))
                .getLastLoadedUrl();
        // Calling StubBackend.start() here is only to read the base URL the page must begin with;
        // the assertion message prints the actual URL on failure.
        assertTrue(page, page.startsWith(StubBackend.start().baseUrl() + "/native/tts/addCustomAnchorPage?req="));
    }
}
