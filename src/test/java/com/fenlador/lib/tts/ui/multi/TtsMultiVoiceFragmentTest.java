/*
 * Robolectric tests that drive the multi-voice work screen as a user would, against the stub
 * server, with a newly signed-in user for each test. The static helpers open the screen from the
 * home menu, add a paragraph through the paragraph editor, lay the list out to reach a row, and
 * find the result dialog. The tests chain these helpers to edit, reorder, delete, save a draft and
 * submit. They then check both the screen's state and what the server stored, read back through
 * its API. Each tap is followed by settling or idling the main looper, so navigation and network
 * replies finish before the next assertion.
 */
package com.fenlador.lib.tts.ui.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.fenlador.uikit.recyclerview.DragSwipeCallback;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.tts.TaskResultDialog;
import app.tts2.SpeechUtils;
import tts.task.ui.TtsTaskFragmentTest;

/** Multi-voice work (home menu "多人配音"): paragraphs, reorder, delete, save as draft, submit. */
@RunWith(RobolectricTestRunner.class)
public class TtsMultiVoiceFragmentTest {

    @BeforeClass
    public static void backend() {
        // Starts the stub server once per class, before any test makes the app send requests.
        StubBackend.start();
    }

    @Before
    public void signIn() {
        // With the agreement already set, no consent dialog blocks the screens these tests open.
        UserDefaults.setAgreementAgreed(true);
        // A fresh account has no drafts or works, so the server lists read later hold only what
        // the current test created.
        StubBackend.signInNewUser();
    }

    static TtsMultiVoiceFragment open() {
        // Opens home menu entry index 2 from the main activity; the cast fails if that entry leads
        // to a different screen.
        return (TtsMultiVoiceFragment) TtsTaskFragmentTest.openHomeMenu(TtsTaskFragmentTest.main(), 2);
    }

    /** "添加段落": the paragraph editor loads its anchor; an anchor id picks another one as the anchor list returns it. */
    static void addParagraph(TtsMultiVoiceFragment work, String text, long anchorId) {
        // The navigation fragment is taken before the tap, so the same page can be checked after
        // the editor is pushed onto it and popped off again.
        UINavigationFragment page = work.requireNavigationFragment();
        StubBackend.tap(work.requireView().findViewById(R.id.multi_voice_add_btn));
        StubBackend.settle(300);
        TtsMultiEditorFragment editor = (TtsMultiEditorFragment) TtsTaskFragmentTest.top(page);
        // The editor loads its anchor asynchronously, and both the anchor swap and the commit
        // below need it to be present.
        TtsTaskFragmentTest.await(() -> editor.anchorDetails != null);
        if (anchorId > 0) {
            Bundle result = new Bundle();
            result.putInt("anchor_type", 0);
            result.putLong("anchor_id", anchorId);
            // Delivers an anchor picker result (key "anchor", type 0, the given id) through the
            // forwarder, as if the picker had returned it.
            new TtsMultiCallbackForwarder(editor).onFragmentResult("anchor", result);
            // For example, anchorId 2 waits until the editor has loaded the details of anchor 2 in
            // place of its first anchor.
            TtsTaskFragmentTest.await(() -> editor.anchorDetails.id == anchorId);
        }
        editor.inputLayout.setText(text);
        StubBackend.tap(editor.commitButton);
        StubBackend.settle(300);
        // Committing pops the editor, so the work screen itself must be back on top; the check is
        // by identity.
        assertTrue(TtsTaskFragmentTest.top(page) == work);
    }

    static RecyclerView.ViewHolder row(TtsMultiVoiceFragment work, int position) {
        // The list has no real window here; measuring and laying it out at 1080x1920 creates view
        // holders, and without this findViewHolderForAdapterPosition returns null.
        work.recyclerView.measure(0, 0);
        work.recyclerView.layout(0, 0, 1080, 1920);
        return work.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static TaskResultDialog result(TtsMultiVoiceFragment work) {
        // Returns the first added TaskResultDialog among the child fragments, or null; the tests
        // poll on this until the dialog appears.
        for (Fragment f : work.getChildFragmentManager().getFragments()) {
            if (f instanceof TaskResultDialog && f.isAdded()) {
                return (TaskResultDialog) f;
            }
        }
        return null;
    }

    @Test
    public void paragraphsEditReorderAndSaveAsDraft() {
        TtsMultiVoiceFragment work = open();
        addParagraph(work, "第一段", 0);
        // Anchor 0 keeps the editor's first anchor; anchor 2 replaces it.
        addParagraph(work, "第二段", 2);
        assertEquals(2, work.adapter.getItemCount());
        TextView name = row(work, 1).itemView.findViewById(R.id.voice_name_tv);
        // The second row shows the voice name of anchor 2, which starts with "云扬".
        assertTrue(name.getText().toString().startsWith("云扬"));

        // tap row 0: the paragraph editor in edit mode, its result replaces the row
        StubBackend.tap(row(work, 0).itemView);
        StubBackend.settle(300);
        TtsMultiEditorFragment editor = (TtsMultiEditorFragment) TtsTaskFragmentTest.top(work.requireNavigationFragment());
        assertEquals("第一段", editor.inputLayout.getText());
        editor.inputLayout.setText("改过的第一段");
        StubBackend.tap(editor.commitButton);
        StubBackend.settle(300);
        assertEquals("改过的第一段", work.adapter.getItem(0).content);

        // sort mode, drag row 1 above row 0
        StubBackend.tap(work.editButton);
        // Calls onMove directly in place of a touch drag; this depends on the tap just before it
        // having turned sort mode on.
        new DragSwipeCallback(work.adapter).onMove(work.recyclerView, row(work, 1), row(work, 0));
        assertEquals("第二段", work.adapter.getItem(0).content);
        StubBackend.settle(600); // the button ignores a second tap within 500 ms
        StubBackend.tap(work.editButton);
        assertTrue(!work.adapter.sortEnabled);

        work.titleEdit.setText("两人对话");
        StubBackend.tap(work.requireView().findViewById(R.id.multi_editor_save_btn));
        // Saving is asynchronous; workId is set only once the server has answered.
        TtsTaskFragmentTest.await(() -> work.workId != null);
        // Because the user is new, the first and only draft in the list is the one just saved.
        JsonObject draft = StubBackend.api("GET", "/api/tts/work/list?page=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("两人对话", draft.get("title").getAsString());
        assertEquals(draft.get("workId").getAsString(), work.workId);
        String xml = StubBackend.api("GET", "/api/tts/work/detail?workId=" + work.workId, null)
                .getAsJsonObject("data").get("content").getAsString();
        // Parses the stored XML content back into items, so the saved order and anchors can be
        // checked.
        java.util.ArrayList<TtsMultiVoiceItemData> voices = SpeechUtils.parseMultiVoiceXml(xml, new TtsMultiVoiceItemData());
        assertEquals(2, voices.size());
        // After the drag, the second paragraph (anchor 2) comes first and the edited first
        // paragraph comes second.
        assertEquals(2, voices.get(0).anchorId);
        assertEquals("改过的第一段", voices.get(1).content);
    }

    @Test
    public void submitPaysForAPremiumAnchorElseAddsTheWork() {
        TtsMultiVoiceFragment work = open();
        addParagraph(work, "普通主播的段落", 0);
        // The test uses anchor 5 as its premium anchor, so this submit should be answered with a
        // purchase offer instead of a new work.
        addParagraph(work, "精品主播的段落", 5);
        StubBackend.tap(work.requireView().findViewById(R.id.multi_voice_commit_btn));
        TtsTaskFragmentTest.await(() -> result(work) != null);
        TaskResultDialog dialog = result(work);
        assertNotNull(dialog);
        assertEquals("立即购买", ((TextView) dialog.requireView().findViewById(R.id.tts_positive_btn)).getText().toString());
        // The negative button turns down the purchase and leaves both paragraphs in place.
        StubBackend.tap(dialog.requireView().findViewById(R.id.tts_negative_btn));
        ShadowLooper.idleMainLooper();

        // delete the premium paragraph (sort mode, confirm), then submit again
        StubBackend.tap(work.editButton);
        // The delete button is shown only in sort mode; tap throws if it is not shown.
        StubBackend.tap(row(work, 1).itemView.findViewById(R.id.cell_delete_btn));
        ShadowLooper.idleMainLooper();
        UIAlertDialog confirm = (UIAlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation's second action is taken as the confirm choice.
        StubBackend.tap(confirm.actionGroup.getChildAt(1));
        ShadowLooper.idleMainLooper();
        assertEquals(1, work.adapter.getItemCount());
        StubBackend.settle(600); // the buttons ignore a second tap within 500 ms
        // This tap leaves sort mode before submitting again.
        StubBackend.tap(work.editButton);
        StubBackend.tap(work.requireView().findViewById(R.id.multi_voice_commit_btn));
        TtsTaskFragmentTest.await(() -> result(work) != null);
        dialog = result(work);
        // With only the standard anchor left, the submit adds the work, and the dialog shows this
        // message.
        assertEquals("作品已添加，您可以在【我的】-【我的作品】中查看合成结果。",
                ((TextView) dialog.requireView().findViewById(R.id.tts_message_tv)).getText().toString());
        // The new user's task list holds exactly the one work that was just submitted.
        assertEquals(1, StubBackend.api("GET", "/api/tts/task/list?page=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("list").size());
        // "退出" leaves the work
        UINavigationFragment page = work.requireNavigationFragment();
        StubBackend.tap(dialog.requireView().findViewById(R.id.tts_negative_btn));
        StubBackend.settle(300);
        // The negative button, "退出", pops the work screen and returns to the home fragment.
        assertTrue(TtsTaskFragmentTest.top(page) instanceof home.TtsHomeFragment);
    }
}
