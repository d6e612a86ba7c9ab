package app.tts.anchors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UINavigationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.logging.ListUtils;
import app.tts.TtsDialogListener;
import app.tts.TtsEditorFragment;
import app.tts.TtsEditorFragmentTest;

/** The anchor picker over the editor: tabs, the filter sheet, picking an anchor reloads the editor. */
@RunWith(RobolectricTestRunner.class)
public class AnchorsFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /** Taps a row as the list laid it out. */
    static void click(RecyclerView list, int position, int viewId) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        StubBackend.tap((viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)));
        ShadowLooper.idleMainLooper();
    }

    /** A phone's screen, where the sheet's opening height ends within the scene tags. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void filterAndPickReloadsTheEditor() {
        TtsEditorFragment editor = TtsEditorFragmentTest.openEditor(StubBackend.startMain());
        StubBackend.signInNewUser();
        UINavigationFragment tab = editor.requireNavigationFragment();
        // the editor's change-anchor button: the picker is found by its ARouter route
        ListUtils.selectAnchor(editor, new TtsDialogListener(editor, 1));
        StubBackend.settle(500);
        AnchorsFragment picker = (AnchorsFragment) tab.getTopFragment();
        AnchorsFragment2 anchors = null;
        for (Fragment f : picker.getChildFragmentManager().getFragments()) {
            if (f instanceof AnchorsFragment2) {
                anchors = (AnchorsFragment2) f;
            }
        }
        assertEquals(6, anchors.adapter.getItemCount());

        // "我的收藏": none yet
        StubBackend.tap(anchors.tabLayout.getTabAt(1).view);
        StubBackend.settle(300);
        assertEquals(0, anchors.adapter.getItemCount());
        StubBackend.tap(anchors.tabLayout.getTabAt(0).view);
        StubBackend.settle(300);

        // the filter sheet at its opening height shows all five scenes: 男声 + 新闻资讯 leaves 云扬
        StubBackend.tap(anchors.filterButton);
        StubBackend.settle(300);
        AnchorFilterDialog filter = anchors.filterDialog;
        assertTrue(filter.isShowing());
        RecyclerView scenes = filter.findViewById(R.id.filter_section_recycler_view3);
        assertEquals(5, filter.thirdSectionAdapter.getItemCount());
        for (int i = 0; i < 5; i++) {
            RecyclerView.ViewHolder holder = scenes.findViewHolderForAdapterPosition(i);
            assertTrue("scene " + i + " shown", holder != null && holder.itemView.isShown());
        }
        click(filter.findViewById(R.id.filter_section_recycler_view1), 1, 0);
        click(scenes, 4, 0);
        StubBackend.tap(filter.findViewById(R.id.anchor_filter_commit_btn));
        StubBackend.settle(300);
        assertEquals(1, anchors.adapter.getItemCount());
        assertEquals("云扬", ((TtsAnchorItemBean) anchors.adapter.items.get(0)).name);

        // reset, then AI level "精品" leaves the one premium anchor
        StubBackend.tap(anchors.filterButton);
        StubBackend.settle(300);
        filter = anchors.filterDialog;
        StubBackend.tap(filter.findViewById(R.id.anchor_filter_reset_btn));
        StubBackend.settle(100);
        assertEquals(3, filter.secondSectionAdapter.getItemCount());
        click(filter.findViewById(R.id.filter_section_recycler_view2), 2, 0);
        StubBackend.tap(filter.findViewById(R.id.anchor_filter_commit_btn));
        StubBackend.settle(300);
        assertEquals(1, anchors.adapter.getItemCount());
        TtsAnchorItemBean premium = (TtsAnchorItemBean) anchors.adapter.items.get(0);
        assertEquals("星辰", premium.name);

        // "use" returns the anchor; the editor loads it
        click(anchors.recyclerView, 0, R.id.anchor_cell_use_tv);
        StubBackend.settle(600);
        assertEquals(editor, tab.getTopFragment());
        assertEquals("星辰", editor.nameView.getText().toString());
        assertEquals(51, editor.ttsParam.templateId);
    }
}
