/*
 * Walks the Mine tab from signed out to signed in through MineTab's helpers. A 4 KB cache file is
 * written before the tab opens so the clear-cache cell has a size to show. A gated cell must first
 * bring up the login sheet; after that, a password sign-in fills in the nickname, ID, counts and
 * VIP card. Each listed cell is tapped, its page checked and popped, and a favourite posted to the
 * stub API then shows up in the records count and its anchor list.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.ui.QXWebFragment;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIViewController;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.about.AboutFragment;
import app.about.ConfigFragment;
import app.account.listener.ProfileFragment;
import app.account.listener.SecurityFragment;
import app.draft.DraftListFragment;
import app.tts.anchors.AnchorsFragment;
import app.tts.anchors.AnchorsFragment2;
import tts.task.ui.TtsTaskFragment;

/** Job 1: the Mine tab, logged out and in, its counts, cache cell and the screens its cells open. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void tearDown() {
        // Runs after each test even when it fails, so the next test's open starts signed out.
        MineTab.reset();
    }

    @Test
    public void statesCountsCacheAndCells() throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin"))) {
            // 4096 zero bytes make the cache non-empty, so the cell's value cannot be blank.
            out.write(new byte[4096]);
        }
        MineFragment mine = MineTab.open();
        assertEquals("立即登录", mine.binding.nicknameView.getText().toString());
        assertTrue("cache size shown", mine.binding.clearCacheCell.getValue().length() > 0);

        // a gated cell asks for the login sheet first
        StubBackend.tap(mine.binding.profileCell);
        ShadowLooper.idleMainLooper();
        // find returns null when no LoginFragment is among the child fragments, which the
        // assertion then catches.
        LoginFragment sheet = MineTab.find(mine.getChildFragmentManager(), LoginFragment.class);
        assertNotNull(sheet);
        sheet.dismiss();
        ShadowLooper.idleMainLooper();

        MineTab.signIn(mine, "qx_demo", "123456");
        assertTrue(QXAccountCenter.isLogin());
        assertEquals("轻秀体验官", mine.binding.nicknameView.getText().toString());
        assertEquals("ID: 10001", mine.binding.subtitleView.getText().toString());
        assertEquals("0", mine.binding.worksCell.numberView.getText().toString());
        assertEquals("免费体验", mine.binding.vipCard.binding.f.getText().toString());

        StubBackend.tap(mine.binding.clearCacheCell);
        StubBackend.settle(300);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已清理缓存"));

        // Pairs each cell with the page type it must push onto the Mine navigation stack; the help
        // and invite cells both open a web page.
        Object[][] cells = {
                {mine.binding.profileCell, ProfileFragment.class},
                {mine.binding.accountSecurityCell, SecurityFragment.class},
                {mine.binding.aboutCell, AboutFragment.class},
                {mine.binding.postFeedbackCell, ConfigFragment.class},
                {mine.binding.privacySettingsCell, SettingsFragment.class},
                {mine.binding.helpCell, QXWebFragment.class},
                {mine.binding.inviteView, QXWebFragment.class},
                {mine.binding.draftsCell, DraftListFragment.class},
                {mine.binding.worksCell, TtsTaskFragment.class},
        };
        JsonObject favourite = new JsonObject();
        favourite.addProperty("anchorId", 13);
        // Anchor 13 is favourited through the stub API, and the records count checked after the
        // loop expects exactly 1.
        StubBackend.api("POST", "/mapi/anchor/favorite", favourite);
        for (Object[] c : cells) {
            StubBackend.tap(((View) c[0]));
            ShadowLooper.idleMainLooper();
            UIViewController top = MineTab.top();
            assertEquals(c[1], top.getClass());
            // Popping after each cell keeps the next tap on the Mine page, which the following
            // assertion checks.
            MineTab.nav().popFragment(false);
            ShadowLooper.idleMainLooper();
            assertEquals(mine, MineTab.top());
        }
        // 我的收藏 counts the favourite anchors and opens the anchor list on that tab
        StubBackend.settle(300);
        assertEquals("1", mine.binding.recordsCell.numberView.getText().toString());
        StubBackend.tap(mine.binding.recordsCell);
        StubBackend.settle(600);
        // The records cell opens AnchorsFragment, whose child AnchorsFragment2 must select the
        // favourites tab and list only the favourited anchor.
        AnchorsFragment2 anchors = MineTab.find(((AnchorsFragment) MineTab.top()).getChildFragmentManager(), AnchorsFragment2.class);
        assertEquals("我的收藏", String.valueOf(anchors.tabLayout.getTabAt(anchors.tabLayout.getSelectedTabPosition()).getText()));
        assertEquals(1, anchors.adapter.getItemCount());
        assertEquals("晓晓", ((TtsAnchorItemBean) anchors.adapter.items.get(0)).name);
        MineTab.nav().popFragment(false);
        ShadowLooper.idleMainLooper();
        StubBackend.tap(mine.binding.createPosterCell);
        ShadowLooper.idleMainLooper();
        assertNotNull(MineTab.find(mine.getChildFragmentManager(), PosterDialog.class));
    }
}
