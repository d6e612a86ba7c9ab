/*
 * Tests the login sheet opened from the Mine tab's top menu, with the stub server supplying
 * captcha images, SMS codes and accounts. The helpers sheet() and phoneTab() open the sheet and
 * switch to its phone tab, asserting each exists so later steps never run on null. The tests cover
 * four cases: a full SMS login that saves the account and closes the sheet; the checks that block
 * a login; a countdown resumed from a stored send time; and a WeChat login completed through
 * WXEntryActivity that then asks for a phone. tearDown resets the Mine tab after each test.
 */
package com.fenlador.lib.account.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.wxapi.WXEntryActivity;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import mine.MineFragment;
import mine.MineTab;
import stubserver.StubServer;

/** Job 2: the login sheet (SMS with captcha, WeChat) and its rules (agreement, empty fields, countdown). */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * Static so that tests can read back the captcha and SMS codes it issued.
     */
    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        MineTab.reset();
    }

    /**
     * Taps the top menu, which shows the sheet as a child fragment of Mine. Idling the looper lets
     * that fragment transaction commit before the lookup. On failure, the assert message carries
     * the login state and the child fragment list.
     */
    static LoginFragment sheet(MineFragment mine) {
        StubBackend.tap(mine.binding.topMenuView);
        ShadowLooper.idleMainLooper();
        LoginFragment sheet = MineTab.find(mine.getChildFragmentManager(), LoginFragment.class);
        assertNotNull("login " + QXAccountCenter.isLogin() + " " + mine.getChildFragmentManager().getFragments(), sheet);
        return sheet;
    }

    /**
     * Tab index 1 is the phone tab; the password tab is found without switching. The 400 ms settle
     * lets the tab be created before it is looked up.
     */
    static PhoneLoginFragment phoneTab(LoginFragment sheet) {
        com.google.android.material.tabs.TabLayout tabs = sheet.requireView().findViewById(R.id.login_tab_layout);
        StubBackend.tap(tabs.getTabAt(1).view);
        StubBackend.settle(400);
        PhoneLoginFragment tab = MineTab.find(sheet.getChildFragmentManager(), PhoneLoginFragment.class);
        assertNotNull(tab);
        return tab;
    }

    @Test
    public void smsLoginWithCaptchaSignsIn() {
        MineFragment mine = MineTab.open();
        PhoneLoginFragment tab = phoneTab(sheet(mine));
        // The captcha image must have loaded before the stub can report which captcha was issued.
        assertNotNull("captcha image loaded", tab.captchaInput.captchaImage.getDrawable());
        tab.phoneEdit.setText("13800138000");
        // lastCaptcha returns the text the stub generated, so the right captcha is typed without
        // reading the image.
        tab.captchaInput.captchaEdit.setText(server.lastCaptcha());
        StubBackend.tap(tab.smsCodeButton.sendButton);
        // awaitAlert waits for the send result to come back from the server.
        UIAlertDialog alert = MineTab.awaitAlert();
        assertEquals("短信验证码已发送", alert.message);
        MineTab.tap(alert, "好的");
        // After a successful send, the countdown text is visible.
        assertEquals(View.VISIBLE, tab.smsCodeButton.timeText.getVisibility());

        tab.smsCodeEdit.setText(server.lastSmsCode("13800138000"));
        // The inviter field is only opened to check that it shows; it stays empty and the login
        // still succeeds.
        MineTab.click(tab, R.id.login_inviter_switch_btn);
        assertEquals(View.VISIBLE, tab.inviterCodeEdit.getVisibility());
        StubBackend.tap(tab.agreementCheckView.checkBox);
        StubBackend.tap(tab.commitButton);
        StubBackend.settle(600);
        assertTrue(QXAccountCenter.isLogin());
        // The stub assigns this user id to the account.
        assertEquals("10001", QXAccountCenter.userId());
        // The cached account data under this key holds the new token.
        assertTrue("account saved", UserDefaults.getString("qx_cache_account_data").contains(QXAccountCenter.token()));
        assertEquals("轻秀体验官", mine.binding.nicknameView.getText().toString());
        assertNull("sheet closed", MineTab.find(mine.getChildFragmentManager(), LoginFragment.class));
    }

    @Test
    public void agreementAndEmptyFieldsBlockLogin() {
        MineFragment mine = MineTab.open();
        LoginFragment sheet = sheet(mine);
        PasswordLoginFragment tab = MineTab.find(sheet.getChildFragmentManager(), PasswordLoginFragment.class);
        // Commit stays disabled until both the username and the password are non-empty.
        assertFalse("empty fields: commit off", tab.commitButton.isEnabled());
        tab.usernameEdit.setText("qx_demo");
        assertFalse(tab.commitButton.isEnabled());
        tab.passwordEdit.setText("123456");
        assertTrue(tab.commitButton.isEnabled());
        // Both fields are filled but the agreement is unticked. Commit can be tapped, yet it only
        // shows a toast and does not sign in.
        StubBackend.tap(tab.commitButton);
        StubBackend.settle(300);
        assertEquals("请勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(QXAccountCenter.isLogin());

        PhoneLoginFragment phone = phoneTab(sheet);
        // Sending a code with an empty phone number gives a toast instead of a request.
        StubBackend.tap(phone.smsCodeButton.sendButton);
        StubBackend.settle(100);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.commitButton.isEnabled());
    }

    @Test
    public void countdownShowsRemainingTime() {
        MineFragment mine = MineTab.open();
        // a code was sent 30 s ago
        UserDefaults.put("qx_last_sms_code_time", System.currentTimeMillis() - 30_000L);
        PhoneLoginFragment tab = phoneTab(sheet(mine));
        assertEquals(View.VISIBLE, tab.smsCodeButton.timeText.getVisibility());
        String shown = tab.smsCodeButton.timeText.getText().toString();
        // The text is the seconds left followed by "s"; removing the suffix leaves a number.
        int left = Integer.parseInt(shown.replace("s", ""));
        // 90 s wait, sent 30 s ago: about 60 s left (not the 30 s elapsed, nor a fresh 90 s)
        assertTrue("remaining of 90 s after 30 s: " + shown, left >= 50 && left <= 60);
    }

    @Test
    public void wechatLoginThroughEntryActivityAsksForPhone() {
        MineFragment mine = MineTab.open();
        LoginFragment sheet = sheet(mine);
        ThirdPartyLoginFragment third = MineTab.find(sheet.getChildFragmentManager(), ThirdPartyLoginFragment.class);
        PasswordLoginFragment tab = MineTab.find(sheet.getChildFragmentManager(), PasswordLoginFragment.class);
        // Ticking the agreement on the password tab is enough for the WeChat button to go ahead.
        StubBackend.tap(tab.agreementCheckView.checkBox);
        // the real SDK: WeChat is not installed, so sendReq goes nowhere
        MineTab.click(third, R.id.wx_login_btn);

        // WeChat's answer arrives at the entry activity
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code-1";
        resp.state = "qingxiu_android";
        entry.onResp(resp);
        // The entry activity finishes right after receiving the response; the login itself
        // completes during the following 800 ms settle.
        assertTrue(entry.isFinishing());
        StubBackend.settle(800);
        assertTrue(QXAccountCenter.isLogin());
        // The WeChat account has no phone, so the app's main activity starts the phone-binding
        // page after signing in.
        Intent bind = Shadows.shadowOf(MineTab.main).getNextStartedActivity();
        assertNotNull("no phone: bind one", bind);
        assertEquals(ACPhoneSetActivity.class.getName(), bind.getComponent().getClassName());
    }
}
