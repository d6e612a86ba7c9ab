/*
 * Checks drafts reached from the Mine tab's drafts cell: the list, the option sheet's edit,
 * details and delete, the detail page's edit for single- and multi-voice drafts, and picking a
 * draft from the editor's import menu. Before each test a new user is signed in and two drafts are
 * saved through the API, a plain one and one with two voice sections. The later-saved multi-voice
 * draft is row 0 and the plain one is row 1. openDrafts reaches the list through the tab bar, and
 * option taps a row and then a cell of the sheet it opens. Page checks read the top of the tab's
 * navigation stack through TtsTaskFragmentTest.top.
 */
package app.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tts.ui.draft.TtsDraftOptionDialog;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceFragment;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.tts.TtsEditorFragment;
import mine.MineFragment;
import tts.task.ui.TtsTaskFragmentTest;

/** Drafts (Mine tab, "草稿箱"): list, option sheet (edit, details, delete), detail's edit by version. */
@RunWith(RobolectricTestRunner.class)
public class DraftListFragmentTest {
    /**
     * Has two voice sections, so the multi-voice detail lists 2 voices and the multi-voice editor
     * has 2 rows. The second section carries only anchor and template ids.
     */
    static final String MULTI = "<speak><voice anchor_id=\"13\" template_id=\"11\" pitch=\"0\" speed=\"1.0\" "
            + "volume=\"100\">第一段</voice><voice anchor_id=\"2\" template_id=\"21\">第二段</voice></speak>";

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Before
    public void signIn() {
        UserDefaults.setAgreementAgreed(true);
        StubBackend.signInNewUser();
        // Saved in this order, which puts the multi-voice draft at row 0 and this one at row 1.
        save("单人草稿", "单人草稿的配音内容");
        save("多人草稿", MULTI);
    }

    static void save(String title, String text) {
        JsonObject req = new JsonObject();
        req.addProperty("templateId", 11);
        req.addProperty("title", title);
        req.addProperty("text", text);
        // Every draft is saved with template 11, and each save must be answered with code 200.
        assertEquals(200, StubBackend.api("POST", "/api/tts/work/save", req).get("code").getAsInt());
    }

    static int serverDrafts() {
        // Counts the drafts on the server's first page of 20; the delete test expects 1 after
        // removing one of the two.
        return StubBackend.api("GET", "/api/tts/work/list?page=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("list").size();
    }

    /** Mine tab, the drafts cell. */
    static DraftListFragment openDrafts(MainActivity main) {
        // Selects the Mine tab, whose navigation page is item 3 of the page adapter. The Mine root
        // must be on top of it for the drafts cell to be tapped.
        main.tabBar.setSelectedItemId(R.id.tab_mine);
        ShadowLooper.idleMainLooper();
        UINavigationFragment page = (UINavigationFragment) main.pageAdapter.fragments.get(3);
        MineFragment mine = (MineFragment) TtsTaskFragmentTest.top(page);
        StubBackend.tap(mine.binding.draftsCell);
        StubBackend.settle(300);
        DraftListFragment drafts = (DraftListFragment) TtsTaskFragmentTest.top(page);
        // The list fills only after its request returns, so this waits until it has rows.
        TtsTaskFragmentTest.await(() -> drafts.listAdapter.getItemCount() > 0);
        return drafts;
    }

    /** Taps a row, then a cell of its option sheet; the action runs 500 ms later. */
    static void option(DraftListFragment drafts, int row, int cell) {
        // Measuring and laying out the list at 1080x1920 creates the row views; without them
        // findViewHolderForAdapterPosition returns null.
        drafts.recyclerView.measure(0, 0);
        drafts.recyclerView.layout(0, 0, 1080, 1920);
        StubBackend.tap(drafts.recyclerView.findViewHolderForAdapterPosition(row).itemView);
        ShadowLooper.idleMainLooper();
        TtsDraftOptionDialog sheet = null;
        // Takes the last option sheet among the list's child fragments; if none is found, the
        // assertion below fails.
        for (Fragment f : drafts.getChildFragmentManager().getFragments()) {
            if (f instanceof TtsDraftOptionDialog) {
                sheet = (TtsDraftOptionDialog) f;
            }
        }
        assertNotNull("option sheet", sheet);
        StubBackend.tap(sheet.requireView().findViewById(cell));
        // 900 ms covers the 500 ms delay before the sheet's action runs, plus the page it pushes.
        StubBackend.settle(900);
    }

    @Test
    public void draftsListDetailsAndEditBySingleOrMultiVoice() {
        MainActivity main = TtsTaskFragmentTest.main();
        DraftListFragment drafts = openDrafts(main);
        UINavigationFragment page = drafts.requireNavigationFragment();
        assertEquals(2, drafts.listAdapter.getItemCount());

        // row 1 = the single-voice draft: details, then the detail's edit opens the single-voice editor
        option(drafts, 1, R.id.tts_option_details_cell);
        DraftDetailFragment single = (DraftDetailFragment) TtsTaskFragmentTest.top(page);
        TtsTaskFragmentTest.await(() -> single.contentView.getText().length() > 0);
        // The single-voice detail shows its style and the saved text. Its edit opens the editor
        // with the same workId in its arguments.
        assertEquals("风格: 温柔", single.anchorStyleView.getText().toString());
        assertEquals("单人草稿的配音内容", single.contentView.getText().toString());
        StubBackend.tap(single.editView);
        StubBackend.settle(600);
        TtsEditorFragment editor = (TtsEditorFragment) TtsTaskFragmentTest.top(page);
        assertEquals(single.workId, editor.getArguments().getString("workId"));
        // Goes back to the Mine root so that openDrafts can tap the drafts cell again. The page is
        // read again from the new list that openDrafts returns.
        page.popToRoot();
        ShadowLooper.idleMainLooper();

        // row 0 = the multi-voice draft: details list its two voices; edit opens the multi-voice work
        drafts = openDrafts(main);
        page = drafts.requireNavigationFragment();
        option(drafts, 0, R.id.tts_option_details_cell);
        DraftDetailFragment detail = (DraftDetailFragment) TtsTaskFragmentTest.top(page);
        // The voice list gets its adapter once the detail has loaded; its two voices match MULTI's
        // two sections.
        TtsTaskFragmentTest.await(() -> detail.voiceListView.getAdapter() != null);
        assertEquals(View.VISIBLE, detail.voiceListView.getVisibility());
        assertEquals(2, detail.voiceListView.getAdapter().getItemCount());
        StubBackend.tap(detail.editView);
        StubBackend.settle(300);
        TtsMultiVoiceFragment multi = (TtsMultiVoiceFragment) TtsTaskFragmentTest.top(page);
        assertEquals(2, multi.adapter.getItemCount());
        // The multi-voice editor carries the draft's title and one row per section.
        assertEquals("多人草稿", multi.titleEdit.getText().toString());
    }

    @Test
    public void optionEditOpensTheEditorOnTheDraft() {
        DraftListFragment drafts = openDrafts(TtsTaskFragmentTest.main());
        option(drafts, 1, R.id.tts_option_edit_cell);
        TtsEditorFragment editor = (TtsEditorFragment) TtsTaskFragmentTest.top(drafts.requireNavigationFragment());
        // The editor was opened with row 1's workId, which belongs to the single-voice draft.
        assertEquals(((com.fenlador.lib.tts.viewmodel.TtsDraftBean) drafts.listAdapter.getItem(1)).workId,
                editor.getArguments().getString("workId"));
    }

    @Test
    public void editorsImportDraftPicksADraftAndTheEditorLoadsIt() {
        TtsEditorFragment editor = (TtsEditorFragment) TtsTaskFragmentTest.openHomeMenu(TtsTaskFragmentTest.main(), 1);
        UINavigationFragment page = editor.requireNavigationFragment();
        androidx.recyclerview.widget.RecyclerView menu = editor.requireView().findViewById(R.id.tts_editor_menu_rv);
        menu.measure(0, 0);
        // A wide layout gives every menu row, DRAFT among them, a view holder.
        menu.layout(0, 0, 3000, 200);
        StubBackend.tap(menu.findViewHolderForAdapterPosition(editor.adapter.items.indexOf(app.tts.MenuItem2.DRAFT)).itemView);
        StubBackend.settle(300);
        DraftListFragment picker = (DraftListFragment) TtsTaskFragmentTest.top(page);
        TtsTaskFragmentTest.await(() -> picker.listAdapter.getItemCount() > 0);
        // Here the list acts as a picker: its edit cell returns to the same editor instead of
        // pushing a new one. The editor then loads the draft's text and title.
        option(picker, 1, R.id.tts_option_edit_cell);
        assertTrue(TtsTaskFragmentTest.top(page) == editor);
        TtsTaskFragmentTest.await(() -> "单人草稿的配音内容".equals(editor.inputLayout.getText()));
        assertEquals("单人草稿的配音内容", editor.inputLayout.getText());
        assertEquals("单人草稿", editor.titleEdit.getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesTheDraft() {
        DraftListFragment drafts = openDrafts(TtsTaskFragmentTest.main());
        option(drafts, 0, R.id.tts_option_delete_cell);
        UIAlertDialog confirm = (UIAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确定要删除该草稿吗？", confirm.messageView.getText().toString());
        // The confirm dialog's second action deletes. Afterwards both the list and the server hold
        // one draft, the single-voice one.
        StubBackend.tap(confirm.actionGroup.getChildAt(1));
        TtsTaskFragmentTest.await(() -> drafts.listAdapter.getItemCount() == 1);
        assertEquals(1, drafts.listAdapter.getItemCount());
        assertEquals(1, serverDrafts());
        assertEquals("单人草稿", ((com.fenlador.lib.tts.viewmodel.TtsDraftBean) drafts.listAdapter.getItem(0)).title);
    }
}
