/*
 * Drives the GPT home screen against the stub backend. It opens the home while logged out and
 * checks that the server's common menus sit after the fixed rows and are cached. It then taps a
 * gated row, signs in through the password form on the login sheet, and taps each fixed row in
 * turn, checking the pushed screen and going back each time. Last, it taps the first common menu
 * and checks that the editor receives that template.
 */
package app.gpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.ui.fragment.PasswordLoginFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;
import com.fenlador.lib.tools.gpt.ui.home.GptHomeMenuCell;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.inspiration.InspirationEditFragment;
import app.inspiration.InspirationFragment;
import app.meldefen.VipFragment;
import app.prompt.PromptFragment;
import translate.TranslateFragment;

/** Job 1: the GPT home from the tools tab: its rows behind the login check, the server's common menus. */
@RunWith(RobolectricTestRunner.class)
public class GptHomeFragmentTest {

    @BeforeClass
    public static void backend() {
        // Runs once, before any test in the class, so every GptHome helper below talks to a
        // running stub.
        StubBackend.start();
    }

    @Test
    public void rowsBehindLoginOpenTheirScreens() {
        // The login sheet and the isLogin check further down show that this home starts with no
        // signed-in account.
        GptHomeFragment home = GptHome.open(false);
        // the common menus (/mapi/gpt/template/homeList): the three home templates, cached
        assertEquals(3, home.listLayout.getChildCount() - home.fixedChildCount);
        GptHomeMenuCell first = (GptHomeMenuCell) home.listLayout.getChildAt(home.fixedChildCount);
        assertEquals("小红书文案", first.titleText.getText().toString());
        // The cache holds the whole menu list, so it also has codes of templates other than the
        // first one.
        assertTrue(UserDefaults.getString("gpt_home_common_use_menus").contains("video_script"));
        assertEquals(View.VISIBLE, home.freedomMenu.getVisibility());

        // logged out: the login sheet, nothing pushed; then the password login on it
        assertEquals(home, GptHome.tap(home, R.id.gpt_home_menu_translate));
        LoginFragment sheet = GptHome.find(home.getChildFragmentManager(), LoginFragment.class);
        assertNotNull("the login sheet opens", sheet);
        PasswordLoginFragment byPassword = GptHome.find(sheet.getChildFragmentManager(), PasswordLoginFragment.class);
        // The agreement box is ticked before the credentials are entered, then commit is tapped;
        // settle(600) gives the stub's login answer time to land before isLogin is read.
        StubBackend.tap(byPassword.agreementCheckView.checkBox);
        byPassword.usernameEdit.setText("qx_demo");
        byPassword.passwordEdit.setText("123456");
        StubBackend.tap(byPassword.commitButton);
        StubBackend.settle(600);
        assertTrue(QXAccountCenter.isLogin());

        // rows and pages are parallel arrays: the row at index i must push the page class at index
        // i.
        int[] rows = {R.id.gpt_home_menu_freedom, R.id.gpt_home_menu_translate, R.id.gpt_home_menu_editor,
                R.id.gpt_home_menu_prompts, R.id.gpt_home_menu_subscribe, R.id.gpt_home_menu_inspiration};
        Class<?>[] pages = {ChatFragment.class, TranslateFragment.class, ChatFragment.class, PromptFragment.class,
                VipFragment.class, InspirationFragment.class};
        for (int i = 0; i < rows.length; i++) {
            androidx.fragment.app.Fragment page = GptHome.tap(home, rows[i]);
            assertEquals(pages[i], page.getClass());
            if (page instanceof ChatFragment) {
                // Both the freedom row (i = 0) and the editor row (i = 2) open ChatFragment; they
                // differ only in chatMode, 1 and 3.
                assertEquals(i == 0 ? 1 : 3, ((ChatFragment) page).chatMode);
            }
            // Going back after each row means every tap starts from the home again.
            assertEquals(home, GptHome.back());
        }
        // a common menu opens its template in the editor
        StubBackend.tap(first);
        StubBackend.settle(200);
        // The editor is pushed onto the tab's navigation stack, so it is read as the top fragment.
        InspirationEditFragment editor = (InspirationEditFragment) GptHome.tab().getTopFragment();
        assertEquals("xhs_note", editor.item.code);
    }
}
