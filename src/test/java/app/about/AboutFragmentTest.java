/*
 * Robolectric tests of the About page, reached from the Mine tab, against a stub backend that is
 * started once for the class. debugInfoAndCells checks the version line, the debug dialog that
 * appears after seven icon taps and its copy button, and the screen each cell opens.
 * feedbackPostsAndAsksLogin signs in, submits feedback and a report, and expects success alerts;
 * it then signs out and expects the login fragment. MineTab.reset runs after each test, and each
 * test then begins with MineTab.open.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.ui.QXWebFragment;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIAlertDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.report.ReportFragment;
import mine.MineFragment;
import mine.MineTab;

/** Job 7: About (debug info after 7 taps, its cells) and the feedback and report forms. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void tearDown() {
        MineTab.reset();
    }

    /**
     * Taps the About cell, then idles the main looper so the push finishes before the top fragment
     * is read. The cast fails if another screen is on top.
     */
    static AboutFragment about(MineFragment mine) {
        StubBackend.tap(mine.binding.aboutCell);
        ShadowLooper.idleMainLooper();
        return (AboutFragment) MineTab.top();
    }

    @Test
    public void debugInfoAndCells() {
        MineFragment mine = MineTab.open();
        AboutFragment about = about(mine);
        assertEquals("当前版本：1.3.3.39", ((TextView) about.requireView().findViewById(R.id.about_version_tv)).getText().toString());
        // The loop taps the icon seven times, the count the debug dialog is expected after.
        for (int i = 0; i < 7; i++) {
            MineTab.click(about, R.id.about_icon_iv);
        }
        UIAlertDialog debug = MineTab.alert();
        assertEquals("调试信息", debug.title);
        assertTrue(debug.message, debug.message.startsWith("app_id:com.fenlador.qingxiu"));
        // Copy must put the same message on the clipboard, which the next lines read back and
        // compare.
        MineTab.tap(debug, "复制信息");
        ClipboardManager clipboard = (ClipboardManager) about.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(debug.message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        MineTab.click(about, R.id.about_cell_official_web);
        // The official-site cell leaves the fragment stack, so the test checks the next started
        // activity's intent instead.
        Intent browser = Shadows.shadowOf(MineTab.main.getApplication()).getNextStartedActivity();
        assertEquals("https://www.vendor.example/help/tts/editor-web.html", browser.getDataString());
        // Cells and expected screen classes are paired by index. After each check, the pushed
        // screen is popped and the looper idled, so the next click starts from About again.
        int[] cells = {R.id.about_cell_privacy, R.id.about_cell_user_agreement, R.id.about_cell_feedback, R.id.about_cell_report};
        Class<?>[] screens = {QXWebFragment.class, QXWebFragment.class, ConfigFragment.class, ReportFragment.class};
        for (int i = 0; i < cells.length; i++) {
            MineTab.click(about, cells[i]);
            assertEquals(screens[i], MineTab.top().getClass());
            MineTab.nav().popFragment(false);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void feedbackPostsAndAsksLogin() {
        MineFragment mine = MineTab.open();
        // Submitting feedback needs a signed-in account, so the test signs in first.
        MineTab.signIn(mine, "qx_demo", "123456");
        StubBackend.tap(mine.binding.postFeedbackCell);
        ShadowLooper.idleMainLooper();
        ConfigFragment feedback = (ConfigFragment) MineTab.top();
        feedback.firstEdit.setText("配音导出太慢");
        feedback.secondEdit.setText("a@b.example");
        MineTab.click(feedback, R.id.feedback_commit_btn);
        // The alert is read with awaitAlert, and the test requires one to be present.
        UIAlertDialog done = MineTab.awaitAlert();
        assertNotNull(done);
        assertEquals("提交成功", done.title);
        MineTab.tap(done, "好的");
        // Confirming the success alert leaves the Mine page on top.
        assertEquals(mine, MineTab.top());

        // the report form of the About page posts to the same endpoint
        about(mine);
        MineTab.click(MineTab.top(), R.id.about_cell_report);
        ReportFragment report = (ReportFragment) MineTab.top();
        report.contentEdit.setText("有违规内容");
        report.emailEdit.setText("a@b.example");
        MineTab.click(report, R.id.report_commit_btn);
        assertEquals("提交成功", MineTab.awaitAlert().title);
        MineTab.tap(MineTab.alert(), "好的");
        StubBackend.settle(100);
        assertTrue(MineTab.top() instanceof AboutFragment);

        // signed out: requireLogin shows the login sheet (ARouter /account/login)
        QXAccountCenter.loginOut();
        // After loginOut, the feedback cell still opens the form; the login check comes on submit.
        MineTab.click(MineTab.top(), R.id.about_cell_feedback);
        feedback = (ConfigFragment) MineTab.top();
        MineTab.click(feedback, R.id.feedback_commit_btn);
        // The login fragment is looked up among the feedback form's child fragments.
        assertNotNull(MineTab.find(feedback.getChildFragmentManager(), LoginFragment.class));
    }
}
