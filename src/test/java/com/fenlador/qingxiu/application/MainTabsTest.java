/*
 * Checks that after the start each tab's root screen shows the stub server's seed data, and that
 * the mine tab reflects a password login. Expectations are computed from the same seed file the
 * server serves: the banner count, the hottest anchor, the first scene's first sample and the
 * tools menu. root selects a tab, settles, and returns that tab's root fragment; shows searches a
 * view tree for visible text. After logging in through the login sheet, the mine tab's counts are
 * compared with the server's counts endpoint, both before and after a favourite is added.
 */
package com.fenlador.qingxiu.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.ui.fragment.PasswordLoginFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UINavigationFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tools.menu.ToolsHomeFragment;
import home.TtsHomeFragment;
import mine.MineFragment;
import tts.anchor.sample.AnchorSampleFragment;

/** After the start, each tab's root shows what the stub server holds (stubs/server/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void signOut() {
        // Logs out after the test if it logged in, so a later test sees the logged-out state
        // again, which the mine tab check expects.
        if (QXAccountCenter.isLogin()) {
            QXAccountCenter.loginOut();
        }
    }

    static Fragment root(MainActivity main, int tab, int tabId) {
        // Selecting a tab and then settling lets the root's first requests return before the
        // fragment is read.
        main.tabBar.setSelectedItemId(tabId);
        StubBackend.settle(300);
        UINavigationFragment page = (UINavigationFragment) main.pageAdapter.fragments.get(tab);
        return page.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text and that is shown,
     * meaning it and its ancestors are visible. A row scrolled out of layout is not found.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The stub server's seed data, which the tabs show. */
    static JsonArray seed(String key) throws IOException {
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray(key);
    }

    @Test
    public void fourTabRootsShowTheStubsData() throws IOException {
        UserDefaults.setAgreementAgreed(true);
        MainActivity main = AppStartTest.startMain(AppStartTest.launch());

        // home: banners and the recommended anchors, the hottest first
        TtsHomeFragment home = (TtsHomeFragment) root(main, 0, R.id.tab_home);
        // The banner adapter's real count, not its item count, is compared with the number of seed
        // banners.
        assertEquals(seed("banners").size(), home.bannerAdapter.getRealCount());
        JsonArray anchors = seed("anchors");
        JsonObject hottest = anchors.get(0).getAsJsonObject();
        for (JsonElement a : anchors) {
            // Keeps the anchor with the highest "hot" value; on a tie the earlier one stays, so
            // with hot 5, 9, 9 the first 9 wins.
            hottest = a.getAsJsonObject().get("hot").getAsInt() > hottest.get("hot").getAsInt() ? a.getAsJsonObject() : hottest;
        }
        // The home list holds at most 20 anchors: with 25 in the seed it shows 20, and with 3 it
        // shows 3.
        assertEquals(Math.min(20, anchors.size()), home.anchorAdapter.getItemCount());
        // The hottest anchor's name must be visible in the home list, which lists the hottest
        // first.
        assertTrue(shows(home.recyclerView, hottest.get("name").getAsString()));

        // sound center: one tab a scene, the first scene's samples
        AnchorSampleFragment samples = (AnchorSampleFragment) root(main, 1, R.id.tab_sound_center);
        JsonObject scene = seed("sampleScenes").get(0).getAsJsonObject();
        assertEquals(seed("sampleScenes").size(), samples.tabLayout.getTabCount());
        assertEquals(scene.get("name").getAsString(), samples.tabLayout.getTabAt(0).getText().toString());
        String sample = null;
        for (JsonElement x : seed("samples")) {
            // Takes the first sample in seed order whose sceneId matches the first scene; later
            // matches are skipped because sample is already set.
            if (sample == null && x.getAsJsonObject().get("sceneId").getAsLong() == scene.get("id").getAsLong()) {
                sample = x.getAsJsonObject().get("name").getAsString();
            }
        }
        assertTrue(shows(samples.recyclerView, sample));

        // tools: the menu from /mapi/tools/menus
        ToolsHomeFragment tools = (ToolsHomeFragment) root(main, 2, R.id.tab_tools);
        // One tools menu item for each seed entry, and the first entry's title is on screen.
        assertEquals(seed("toolsMenus").size(), tools.menuAdapter.getItemCount());
        assertTrue(shows(tools.getView(), seed("toolsMenus").get(0).getAsJsonObject().get("title").getAsString()));

        // mine: logged out, then a password login through the login sheet fills info and counts
        MineFragment mine = (MineFragment) root(main, 3, R.id.tab_mine);
        assertEquals("立即登录", mine.binding.nicknameView.getText().toString());
        // Tapping the profile cell while logged out opens the login sheet as a child fragment of
        // the mine screen; the loops below keep the last match.
        StubBackend.tap(mine.binding.profileCell);
        StubBackend.settle(300);
        LoginFragment sheet = null;
        for (Fragment f : mine.getChildFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                sheet = (LoginFragment) f;
            }
        }
        assertNotNull("the login sheet opens", sheet);
        PasswordLoginFragment byPassword = null;
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f instanceof PasswordLoginFragment) {
                byPassword = (PasswordLoginFragment) f;
            }
        }
        assertNotNull(byPassword);
        // The agreement box is ticked before the commit; the test fills it first, then the
        // credentials.
        StubBackend.tap(byPassword.agreementCheckView.checkBox);
        // The first seed account supplies the username, password and the nickname and userId
        // expected on screen.
        JsonObject demo = seed("accounts").get(0).getAsJsonObject();
        byPassword.usernameEdit.setText(demo.get("username").getAsString());
        byPassword.passwordEdit.setText(demo.get("password").getAsString());
        StubBackend.tap(byPassword.commitButton);
        StubBackend.settle(800);

        // the session is kept as the account cache (QXAccountCenter in UserDefaults)
        assertTrue(QXAccountCenter.isLogin());
        // The stored account cache must contain the current token, showing the session was saved.
        assertTrue(UserDefaults.getString("qx_cache_account_data").contains(QXAccountCenter.token()));
        assertEquals(demo.get("nickname").getAsString(), mine.binding.nicknameView.getText().toString());
        assertEquals("ID: " + demo.get("userId").getAsString(), mine.binding.subtitleView.getText().toString());
        assertCounts(mine);

        // the counts follow what the server holds: a favourite added, the tab shown again
        JsonObject favourite = new JsonObject();
        // The favourite is added through the API as the signed-in user, not through the UI, so
        // only the count refresh is under test.
        favourite.addProperty("anchorId", hottest.get("id").getAsInt());
        assertEquals(200, StubBackend.api("POST", "/mapi/anchor/favorite", favourite).get("code").getAsInt());
        // Switching to home and back to mine shows the mine tab again, which makes it reload the
        // counts.
        root(main, 0, R.id.tab_home);
        root(main, 3, R.id.tab_mine);
        assertCounts(mine);
        // After the favourite, the favourite count is at least one.
        assertTrue(Integer.parseInt(mine.binding.recordsCell.numberView.getText().toString()) > 0);
    }

    static void assertCounts(MineFragment mine) {
        // The counts come from the server as the signed-in user and are compared as strings with
        // the three cells' numbers.
        JsonObject counts = StubBackend.api("GET", "/mapi/tts/task/counts", null).getAsJsonObject("data");
        assertEquals(counts.get("taskCount").getAsString(), mine.binding.worksCell.numberView.getText().toString());
        assertEquals(counts.get("draftCount").getAsString(), mine.binding.draftsCell.numberView.getText().toString());
        assertEquals(counts.get("favoriteCount").getAsString(), mine.binding.recordsCell.numberView.getText().toString());
    }
}
