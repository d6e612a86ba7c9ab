/*
 * Checks the font page of the title's style tabs against the stub backend's font list. The list
 * arrives in the background, so each test waits for more than the one local entry before reading
 * it. The first test taps a font that is not installed, waits for the toast, then checks the
 * installed flag, the downloaded file in the external cache and the selected box's typeface, and
 * finally taps the first entry to return to Typeface.DEFAULT. The second blocks the download by
 * placing a folder where its temporary file would go, and expects the failure toast with the flag
 * and typeface unchanged.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragmentTest;
import com.fenlador.lib.tools.ralleza.ui.widget.TCTextBox;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ralleza.font.FontItem;
import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;

/** Job 2: the title's font page lists the server's fonts; a font not yet there is downloaded, then applied. */
@RunWith(RobolectricTestRunner.class)
public class TCFontSettingFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void fontListThenDownloadAndApply() {
        TCEditorFragment editor = (TCEditorFragment) ToolsTab.openTool(ToolsMenuType.TRIPE_COVER);
        TCTextBox box = editor.canvasView.getSelectedTextBox();
        assertNotNull("the first box is selected", box);
        // Tab 2 of the title's style tabs is the font page.
        TCEditorFragmentTest.selectTab(editor.settingFragment.titleFragment, R.id.tc_style_tab_layout, 2);
        TCFontSettingFragment fonts = editor.settingFragment.titleFragment.fontFragment;
        // More than one item means the server's list has arrived behind the local first entry.
        TCEditorFragmentTest.waitFor(() -> fonts.fontAdapter.getItemCount() > 1);

        // "默认" once, first, then the server's fonts
        String[] names = {"默认", "思源黑体", "站酷快乐体", "庞门正道标题体"};
        // Exactly four entries: the local default once at the top, then the three fonts the stub
        // backend serves, in its order.
        assertEquals(names.length, fonts.fontAdapter.getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((FontItem) fonts.fontAdapter.items.get(i)).name);
        }
        FontItem heiti = (FontItem) fonts.fontAdapter.items.get(1);
        assertFalse(heiti.installed);

        RecyclerView list = fonts.requireView().findViewById(R.id.tc_setting_font_recycler_view);
        // A font that is not installed is downloaded first; the toast comes only once the install
        // ends, so it is awaited before the flag, the file and the typeface are checked.
        ToolsTab.click(list, 1, 0);
        TCEditorFragmentTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("字体已安装", ShadowToast.getTextOfLatestToast());
        assertTrue(heiti.installed);
        // The downloaded font is stored under its fileName in the external cache folder.
        File file = new File(editor.requireContext().getExternalCacheDir(), heiti.fileName);
        assertTrue("font file downloaded", file.length() > 0);
        assertNotEquals(Typeface.DEFAULT, box.typeface);

        // Position 0 puts the box back on the default typeface at once, with no download.
        ToolsTab.click(list, 0, 0);
        assertEquals(Typeface.DEFAULT, box.typeface);
    }

    /** A download that cannot be written: "字体安装失败", the font stays to be downloaded and the title keeps its font. */
    @Test
    public void failedInstallLeavesTheFontUninstalled() {
        TCEditorFragment editor = (TCEditorFragment) ToolsTab.openTool(ToolsMenuType.TRIPE_COVER);
        TCTextBox box = editor.canvasView.getSelectedTextBox();
        TCEditorFragmentTest.selectTab(editor.settingFragment.titleFragment, R.id.tc_style_tab_layout, 2);
        TCFontSettingFragment fonts = editor.settingFragment.titleFragment.fontFragment;
        TCEditorFragmentTest.waitFor(() -> fonts.fontAdapter.getItemCount() > 1);
        FontItem font = (FontItem) fonts.fontAdapter.items.get(2);
        // a folder where the download's temporary file would go
        assertTrue(new File(editor.requireContext().getExternalCacheDir(), font.fileName + ".tmp").mkdirs());

        ToolsTab.click(fonts.requireView().findViewById(R.id.tc_setting_font_recycler_view), 2, 0);
        TCEditorFragmentTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("字体安装失败", ShadowToast.getTextOfLatestToast());
        // After the failure the item still counts as not installed, so a later tap would try the
        // download again.
        assertFalse(font.installed);
        assertEquals(Typeface.DEFAULT, box.typeface);
    }
}
