/*
 * Drives the Mine tab's account-security page against one StubServer started once for the class.
 * It signs in by phone and opens the page through security(), then walks through rebinding a
 * phone, deleting the account, setting and changing a password, and signing out. Each step taps a
 * view, lets the main looper run through StubBackend.settle or ShadowLooper, and then reads the
 * page on top of MineTab's stack to check where navigation landed. Captcha and SMS codes are read
 * back from the server, so the tap that sends a code has to come before the read.
 */
package app.account.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIAlertDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import mine.MineFragment;
import mine.MineTab;
import stubserver.StubServer;

/** Job 4: account security from the Mine tab; a password change signs out; deletion; sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SecurityFragmentTest {
    /**
     * Shared by both tests, which read the issued captcha and SMS codes from it; it must be
     * started before any test runs.
     */
    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        // Clears the Mine tab after every test, so that the next test's MineTab.open does not find
        // pages left pushed by this one.
        MineTab.reset();
    }

    /**
     * Taps the account-security cell and lets 500 ms of the looper pass so that the push
     * completes. The cast throws ClassCastException if any other page ends up on top.
     */
    static SecurityFragment security(MineFragment mine) {
        StubBackend.tap(mine.binding.accountSecurityCell);
        StubBackend.settle(500);
        return (SecurityFragment) MineTab.top();
    }

    @Test
    public void bindPhoneThenDeleteAccount() {
        MineFragment mine = MineTab.open();
        MineTab.signInByPhone(mine, server, "13900070002");
        SecurityFragment security = security(mine);
        // The bound phone is shown masked: 13900070002 keeps its first three and last four digits,
        // giving 139****0002. A phone-only sign-in has no password yet, so the cell shows 未设置.
        assertEquals("139****0002", security.phoneCell.getValue().toString());
        assertEquals("未设置", security.passwordCell.getValue().toString());

        StubBackend.tap(security.phoneCell);
        StubBackend.settle(500);
        PhoneBindFragment bind = (PhoneBindFragment) MineTab.top();
        bind.phoneEdit.setText("13900070003");
        // The captcha is entered before the send tap. The SMS code for 13900070003 is read only
        // after that send and its confirmation alert, since it is the code issued by that send.
        bind.captchaInput.captchaEdit.setText(server.lastCaptcha());
        StubBackend.tap(bind.smsCodeButton.sendButton);
        MineTab.tap(MineTab.awaitAlert(), "好的");
        bind.smsCodeEdit.setText(server.lastSmsCode("13900070003"));
        MineTab.click(bind, R.id.security_commit_btn);
        // Rebinding ends in an alert. Dismissing it leaves the security page on top, so the bind
        // page has popped itself.
        assertEquals("手机号已更新", MineTab.awaitAlert().message);
        MineTab.tap(MineTab.alert(), "好的");
        assertEquals(security, MineTab.top());

        StubBackend.tap(security.requireView().findViewById(R.id.ac_security_unregister_cell));
        // A plain idle is enough here, because only the queued push has to run before the
        // deregister page is read off the stack.
        ShadowLooper.idleMainLooper();
        DeregisterFragment deregister = (DeregisterFragment) MineTab.top();
        // The agreement box is ticked before commit. The commit then asks for confirmation, and
        // tapping 注销 in that alert performs the deletion.
        StubBackend.tap(deregister.agreementView.checkBox);
        MineTab.click(deregister, R.id.unregister_commit_btn);
        MineTab.tap(MineTab.alert(), "注销");
        assertEquals("帐号已注销", MineTab.awaitAlert().title);
        MineTab.tap(MineTab.alert(), "好的");
        // After deletion the account is signed out, and the stack is back at the Mine root, whose
        // nickname shows the sign-in prompt 立即登录.
        assertFalse(QXAccountCenter.isLogin());
        assertEquals(mine, MineTab.top());
        assertEquals("立即登录", mine.binding.nicknameView.getText().toString());
    }

    @Test
    public void passwordChangeSignsOut() {
        MineFragment mine = MineTab.open();
        MineTab.signInByPhone(mine, server, "13900070004");
        SecurityFragment security = security(mine);
        // no password yet: set one, which signs out
        StubBackend.tap(security.passwordCell);
        ShadowLooper.idleMainLooper();
        PasswordSetFragment set = (PasswordSetFragment) MineTab.top();
        // The new and confirmed password match. Confirming the resulting alert with 退出登录 leaves
        // the account signed out.
        set.newPasswordEdit.setText("abc123");
        set.confirmPasswordEdit.setText("abc123");
        MineTab.click(set, R.id.security_commit_btn);
        MineTab.tap(MineTab.awaitAlert(), "退出登录");
        assertFalse(QXAccountCenter.isLogin());
        // setting a password goes back one page, to the security page
        assertEquals(security, MineTab.top());
        // the system back key
        security.requireActivity().onBackPressed();
        ShadowLooper.idleMainLooper();
        // The back key from the security page returns to Mine, which is where the next sign-in
        // with the new password starts.
        assertEquals(mine, MineTab.top());

        // Signing in with abc123 shows that the password set above was stored. The cell now reads
        // 已设置, so tapping it opens the edit page, which asks for the old password, instead of the
        // set page.
        MineTab.signIn(mine, "13900070004", "abc123");
        assertTrue(QXAccountCenter.isLogin());
        security = security(mine);
        assertEquals("已设置", security.passwordCell.getValue().toString());
        StubBackend.tap(security.passwordCell);
        ShadowLooper.idleMainLooper();
        PasswordEditFragment edit = (PasswordEditFragment) MineTab.top();
        edit.oldPasswordEdit.setText("abc123");
        edit.newPasswordEdit.setText("xyz789");
        edit.confirmPasswordEdit.setText("xyz789");
        MineTab.click(edit, R.id.security_commit_btn);
        UIAlertDialog done = MineTab.awaitAlert();
        assertEquals("修改成功", done.title);
        MineTab.tap(done, "退出登录");
        assertFalse(QXAccountCenter.isLogin());
        // Unlike setting a password, confirming a change with 退出登录 returns straight to the Mine
        // root rather than to the security page.
        assertEquals(mine, MineTab.top());

        MineTab.signIn(mine, "13900070004", "xyz789");
        assertTrue(QXAccountCenter.isLogin());
        security = security(mine);
        // Sign-out is checked last, with the session opened by xyz789; confirming with 退出 ends
        // signed out.
        MineTab.click(security, R.id.ac_security_sign_out_tv);
        MineTab.tap(MineTab.alert(), "退出");
        assertFalse(QXAccountCenter.isLogin());
    }
}
