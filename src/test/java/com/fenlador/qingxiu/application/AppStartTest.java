/*
 * Tests the app's start: the launcher activity, the first-run consent dialog, the main screen's
 * four tabs, and leaving the app with the back button. launch resolves the launch intent, asserts
 * that it names SplashActivity and builds that activity. consent looks for the dialog fragment,
 * and startMain builds the MainActivity that the splash started. Each test sets the consent flag
 * itself, so its outcome does not depend on which tests ran before it in the same JVM.
 */
package com.fenlador.qingxiu.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;


import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.features.privacy.PrivacyDialogFragment;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UINavigationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.tools.menu.ToolsHomeFragment;
import home.TtsHomeFragment;
import mine.MineFragment;
import tts.anchor.sample.AnchorSampleFragment;

/** The start: splash, first-run consent, then the main screen's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        // Starts the stub server once per class, before any activity sends requests.
        StubBackend.start();
    }

    static SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenlador.qingxiu");
        assertNotNull(launcher);
        // The manifest's launcher must be SplashActivity; the tests build that class directly.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs pending main-looper work, which either adds the consent dialog or starts the next
        // activity.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    /**
     * Returns null when no consent dialog was added; consentIsRemembered relies on that null.
     */
    static PrivacyDialogFragment consent(SplashActivity splash) {
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyDialogFragment) {
                return (PrivacyDialogFragment) f;
            }
        }
        return null;
    }

    static MainActivity startMain(SplashActivity splash) {
        // Robolectric removes the started intent from its queue when it is read, so this works
        // once per splash.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        return main.get();
    }

    @Test
    public void firstRunConsentThenFourTabs() {
        // A false flag forces the first-run path, so the consent dialog has to appear.
        UserDefaults.setAgreementAgreed(false);
        SplashActivity splash = launch();
        PrivacyDialogFragment dialog = consent(splash);
        assertNotNull("consent shows on first run", dialog);
        StubBackend.tap(dialog.requireView().findViewById(R.id.privacy_accept_btn));
        ShadowLooper.idleMainLooper();
        // Accepting stores the flag, which consentIsRemembered depends on when it launches the
        // app.
        assertTrue(UserDefaults.isAgreementAgreed());
        MainActivity main = startMain(splash);

        assertEquals(4, main.pageAdapter.getItemCount());
        Class<?>[] roots = {TtsHomeFragment.class, AnchorSampleFragment.class, ToolsHomeFragment.class, MineFragment.class};
        int[] tabs = {R.id.tab_home, R.id.tab_sound_center, R.id.tab_tools, R.id.tab_mine};
        // For each tab, selecting it must move the pager to the same index, and that page's
        // navigation fragment must hold the expected root as its first child, added and visible.
        for (int i = 0; i < 4; i++) {
            main.tabBar.setSelectedItemId(tabs[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(i, main.viewPager.getCurrentItem());
            UINavigationFragment page = (UINavigationFragment) main.pageAdapter.fragments.get(i);
            // The first child of the tab's navigation fragment is its root screen.
            Fragment top = page.getChildFragmentManager().getFragments().get(0);
            assertEquals(roots[i], top.getClass());
            assertTrue(top.isAdded());
            assertNotNull(top.getView());
            assertEquals(View.VISIBLE, top.getView().getVisibility());
        }
    }

    @Test
    public void consentIsRemembered() {
        UserDefaults.setAgreementAgreed(true);
        SplashActivity splash = launch();
        assertEquals(null, consent(splash));
        startMain(splash);
    }

    @Test
    public void twoBackPressesWithinTwoSecondsExit() {
        UserDefaults.setAgreementAgreed(true);
        MainActivity main = startMain(launch());
        // The first press only arms the exit, and the second, which comes well within two seconds,
        // finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
