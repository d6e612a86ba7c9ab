package com.fenlador.qingxiu.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.ui.fragment.PasswordLoginFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UINavigationFragment;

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

    static Fragment root(MainActivity main, int tab, int tabId) {
        main.tabBar.setSelectedItemId(tabId);
        StubBackend.settle(300);
        UINavigationFragment page = (UINavigationFragment) main.pageAdapter.fragments.get(tab);
        return page.getChildFragmentManager().getFragments().get(0);
    }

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

    @Test
    public void fourTabRootsShowTheStubsData() {
        UserDefaults.setAgreementAgreed(true);
        MainActivity main = AppStartTest.startMain(AppStartTest.launch());

        // home: banners and the recommended anchors (sorted by heat)
        TtsHomeFragment home = (TtsHomeFragment) root(main, 0, R.id.tab_home);
        assertEquals(2, home.bannerAdapter.getRealCount());
        assertEquals(6, home.anchorAdapter.getItemCount());
        assertTrue(shows(home.recyclerView, "晓晓"));

        // sound center: one tab a scene, the first scene's samples
        AnchorSampleFragment samples = (AnchorSampleFragment) root(main, 1, R.id.tab_sound_center);
        assertEquals(3, samples.tabLayout.getTabCount());
        assertEquals("短视频", samples.tabLayout.getTabAt(0).getText().toString());
        assertEquals(Long.valueOf(1), samples.sceneId);
        assertTrue(samples.adapter.getItemCount() > 0);
        assertTrue(shows(samples.recyclerView, "影视解说"));

        // tools: the menu from /mapi/tools/menus
        ToolsHomeFragment tools = (ToolsHomeFragment) root(main, 2, R.id.tab_tools);
        assertEquals(7, tools.menuAdapter.getItemCount());
        assertTrue(shows(tools.getView(), "文案提取"));

        // mine: logged out, then a password login through the login sheet fills info and counts
        MineFragment mine = (MineFragment) root(main, 3, R.id.tab_mine);
        assertEquals("立即登录", mine.binding.nicknameView.getText().toString());
        mine.binding.profileCell.performClick();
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
        byPassword.agreementCheckView.setChecked(true);
        byPassword.usernameEdit.setText("qx_demo");
        byPassword.passwordEdit.setText("123456");
        byPassword.commitButton.performClick();
        StubBackend.settle(800);

        assertTrue(QXAccountCenter.isLogin());
        assertTrue(UserDefaults.getString("qx_cache_account_data").contains(QXAccountCenter.token()));
        assertEquals("轻秀体验官", mine.binding.nicknameView.getText().toString());
        assertEquals("ID: 10001", mine.binding.subtitleView.getText().toString());
        assertEquals("0", mine.binding.worksCell.numberView.getText().toString());
    }
}
