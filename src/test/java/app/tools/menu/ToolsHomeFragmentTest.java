/*
 * Covers the tools tab: the server's menu replacing the built-in rows and being cached, when the
 * cache is refetched by max age, the privacy gate on rows, and each row opening its tool. Each row
 * is tapped, its pushed screen class and view are checked, and the screen is popped so the next
 * tap starts from the tools home.
 */
package app.tools.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.tools.home.data.ToolsMenuData;
import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.asr.home.AsrHomeFragment;
import app.gpt.GptHomeFragment;
import app.zalvalix.script.HomeFragment;
import md5tool.Md5Fragment;
import ocr.OcrFragment;
import videoextract.VideoExtractFragment;

/** Tools tab: the server's menu (cached for its max age), the privacy gate, each row opening its tool. */
@RunWith(RobolectricTestRunner.class)
public class ToolsHomeFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void serverMenuCachedThenEachRowOpensItsToolBehindThePrivacyGate() {
        // Starts the main activity and selects the tools tab, returning the root fragment of its
        // navigation stack.
        ToolsHomeFragment home = ToolsTab.open();
        RecyclerView list = home.getView().findViewById(R.id.home_recycler_view);
        // the server's seven rows replace the five built-in ones, and are kept for the next start
        assertEquals(7, home.menuAdapter.getItemCount());
        assertEquals(7, UserDefaults.getArrayFromJson("TOOLS_MENU_CACHE", ToolsMenuData.class).size());
        // A positive lastUpdateTime marks the fetched menu as fresh.
        assertTrue(home.viewModel.menuCache.lastUpdateTime > 0);

        // fresh within maxAge: no new fetch; once older than maxAge: fetched again
        ArrayList<ToolsMenuData> one = new ArrayList<>();
        // Replaces the shown menu with a single entry. If onViewAppeared refetched while the cache
        // was fresh, the count would go back to 7, so staying at 1 shows that no fetch was made.
        one.add(ToolsMenuType.ASR.data());
        home.viewModel.getMenus().setValue(one);
        home.onViewAppeared();
        StubBackend.settle(300);
        assertEquals(1, home.menuAdapter.getItemCount());
        // Backdating by maxAge + 1 ms makes the cache just stale, so onViewAppeared fetches again
        // and the seven server rows return.
        home.viewModel.menuCache.lastUpdateTime = System.currentTimeMillis() - home.viewModel.menuCache.maxAge - 1;
        home.onViewAppeared();
        StubBackend.settle(300);
        assertEquals(7, home.menuAdapter.getItemCount());

        // consent withdrawn: a tap shows the privacy dialog and opens nothing; accepting lets the next tap through
        UserDefaults.setAgreementAgreed(false);
        ToolsTab.click(list, 0, 0);
        PrivacyRequireDialog gate = ToolsTab.find(PrivacyRequireDialog.class);
        assertNotNull(gate);
        // The tools home is still on top, so the gated tap pushed nothing.
        assertSame(home, ToolsTab.top());
        StubBackend.tap(gate.requireView().findViewById(R.id.privacy_accept_btn));
        StubBackend.settle(100);
        assertTrue(UserDefaults.isAgreementAgreed());

        // Indexed by enum ordinal; each row's menu type picks its expected screen, and a type left
        // unset would fail the check.
        Class<?>[] screens = new Class<?>[ToolsMenuType.values().length];
        screens[ToolsMenuType.ASR.ordinal()] = AsrHomeFragment.class;
        screens[ToolsMenuType.OCR_IMAGE.ordinal()] = OcrFragment.class;
        screens[ToolsMenuType.VIDEO_EXTRACT.ordinal()] = VideoExtractFragment.class;
        screens[ToolsMenuType.MD5.ordinal()] = Md5Fragment.class;
        screens[ToolsMenuType.ZALVALIX.ordinal()] = HomeFragment.class;
        screens[ToolsMenuType.GPT.ordinal()] = GptHomeFragment.class;
        screens[ToolsMenuType.TRIPE_COVER.ordinal()] = TCEditorFragment.class;
        for (int i = 0; i < home.menuAdapter.getItemCount(); i++) {
            ToolsMenuType type = ((ToolsMenuData) home.menuAdapter.getItem(i)).menu;
            ToolsTab.click(list, i, 0);
            StubBackend.settle(200);
            // The type's name is the failure message, so a mismatch names the row that opened the
            // wrong screen.
            assertEquals(type.name(), screens[type.ordinal()], ToolsTab.top().getClass());
            assertNotNull(ToolsTab.top().getView());
            // Popping returns to the tools home, which the next iteration's click needs.
            ToolsTab.nav().popFragment(false);
            StubBackend.settle(100);
            assertSame(home, ToolsTab.top());
        }
    }
}
