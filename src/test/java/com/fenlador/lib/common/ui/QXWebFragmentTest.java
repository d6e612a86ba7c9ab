/*
 * Tests the app's web page fragment and web dialog against the stub backend. After signing in, the
 * help cell opens QXWebFragment, which loads the help URL and sets a token cookie for its host.
 * The test then gives the WebView shadow a page title, a second history entry and page-load
 * callbacks. This checks the title bar, the close button, back navigation inside the page and
 * closing back to Mine. After signing out, the first clickable span of the login sheet's agreement
 * text opens a WebDialogFragment with the user agreement URL.
 */
package com.fenlador.lib.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.ui.fragment.PasswordLoginFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import mine.MineFragment;
import mine.MineTab;

/** Job 5: web pages: the help page from the Mine tab (cookies, title, history, close) and the agreement link of the login sheet. */
@RunWith(RobolectricTestRunner.class)
public class QXWebFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void tearDown() {
        MineTab.reset();
    }

    @Test
    public void helpPageAndAgreementLink() {
        MineFragment mine = MineTab.open();
        // Signed in first because the page's cookie carries the account token.
        MineTab.signIn(mine, "qx_demo", "123456");
        StubBackend.tap(mine.binding.helpCell);
        ShadowLooper.idleMainLooper();
        QXWebFragment web = (QXWebFragment) MineTab.top();
        WebView webView = web.requireView().findViewById(R.id.common_web_view);
        ShadowWebView page = Shadows.shadowOf(webView);
        assertEquals("https://www.help-site.example/help/", page.getLastLoadedUrl());
        // Cookies are looked up by host, so the token cookie must have been set for the help
        // page's host.
        String cookies = CookieManager.getInstance().getCookie("www.help-site.example");
        assertTrue(cookies, cookies.contains("token=" + QXAccountCenter.token()));

        // The shadow runs no real page, so the chrome client's title callback is called by hand.
        page.getWebChromeClient().onReceivedTitle(webView, "帮助中心");
        assertEquals("帮助中心", web.mTitleTV.getText().toString());
        // a link on the page: history grows, the close button shows
        page.pushEntryToHistory("https://www.help-site.example/help/");
        page.pushEntryToHistory("https://www.help-site.example/help/tts.html");
        // Runs the client's page-load callbacks, as a real load would.
        page.performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://www.help-site.example/help/tts.html");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, web.requireView().findViewById(R.id.common_web_close_btn).getVisibility());
        // With history present, back navigates inside the page instead of leaving the fragment, so
        // the fragment stays on top.
        MineTab.click(web, R.id.common_web_back_btn);
        assertEquals(1, page.getGoBackInvocations());
        assertEquals(web, MineTab.top());
        // Close leaves the fragment even though history remains.
        MineTab.click(web, R.id.common_web_close_btn);
        assertEquals(mine, MineTab.top());

        // the login sheet's agreement link opens the page over the sheet
        QXAccountCenter.loginOut();
        StubBackend.tap(mine.binding.topMenuView);
        ShadowLooper.idleMainLooper();
        LoginFragment sheet = MineTab.find(mine.getChildFragmentManager(), LoginFragment.class);
        PasswordLoginFragment tab = MineTab.find(sheet.getChildFragmentManager(), PasswordLoginFragment.class);
        Spanned text = (Spanned) tab.agreementCheckView.agreementText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first link opens the user agreement, as the URL check below shows.
        assertTrue(links.length >= 2);
        // The span's onClick is called directly with the TextView as its view.
        links[0].onClick(tab.agreementCheckView.agreementText);
        ShadowLooper.idleMainLooper();
        // The dialog is a child of the password tab, so it shows over the sheet.
        WebDialogFragment dialog = MineTab.find(tab.getChildFragmentManager(), WebDialogFragment.class);
        assertNotNull(dialog);
        assertTrue(dialog.url, dialog.url.endsWith("/static/user_agreement.html"));
    }
}
