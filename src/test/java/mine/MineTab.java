package mine;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.account.ui.fragment.PasswordLoginFragment;
import com.fenlador.lib.account.ui.fragment.PhoneLoginFragment;
import com.google.android.material.tabs.TabLayout;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.qingxiu.application.SplashActivity;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.fenlador.uikit.controller.UIViewController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** The account tests' way in: the app's start (consent already given), then the Mine tab; sign-in through the sheet. */
public final class MineTab {
    public static MainActivity main;

    private MineTab() {
    }

    public static MineFragment open() {
        // UserDefaults keeps one preferences object for the JVM: start signed out
        reset();
        QXAccountCenter.setup();
        UserDefaults.setAgreementAgreed(true);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenlador.qingxiu");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = null;
        // the splash animation ends, then MainActivity starts
        for (int i = 0; i < 100 && next == null; i++) {
            StubBackend.settle(50);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        main.tabBar.setSelectedItemId(R.id.tab_mine);
        ShadowLooper.idleMainLooper();
        StubBackend.settle(300);
        return (MineFragment) nav().getChildFragmentManager().getFragments().get(0);
    }

    /** Drops what the account tests leave in UserDefaults (its instance outlives a test's application). */
    public static void reset() {
        UserDefaults.remove("qx_cache_account_data");
        UserDefaults.remove("qx_agreement_agreed");
        UserDefaults.remove("qx_last_sms_code_time");
        UserDefaults.remove("qx_individual_enable");
    }

    public static UINavigationFragment nav() {
        return (UINavigationFragment) main.pageAdapter.fragments.get(3);
    }

    public static UIViewController top() {
        return nav().getTopFragment();
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static void click(Fragment f, int id) {
        View v = f.requireView().findViewById(id);
        StubBackend.tap(v);
        ShadowLooper.idleMainLooper();
    }

    /** The alert on screen (UIAlertDialog), or null. */
    public static UIAlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof UIAlertDialog && d.isShowing() ? (UIAlertDialog) d : null;
    }

    /** Waits (up to 15 s on a busy machine) for the stub server's answer to bring up an alert. */
    public static UIAlertDialog awaitAlert() {
        for (int i = 0; i < 150 && alert() == null; i++) {
            StubBackend.settle(100);
        }
        return alert();
    }

    /** Taps the alert's action with that title. */
    public static void tap(UIAlertDialog alert, String title) {
        for (int i = 0; i < alert.actionGroup.getChildCount(); i++) {
            TextView v = (TextView) alert.actionGroup.getChildAt(i);
            if (title.equals(v.getText().toString())) {
                StubBackend.tap(v);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    /** Taps the account row, signs in on the password tab of the sheet with the agreement ticked. */
    public static void signIn(MineFragment mine, String username, String password) {
        StubBackend.tap(mine.binding.topMenuView);
        ShadowLooper.idleMainLooper();
        LoginFragment sheet = find(mine.getChildFragmentManager(), LoginFragment.class);
        assertNotNull("login sheet", sheet);
        PasswordLoginFragment tab = find(sheet.getChildFragmentManager(), PasswordLoginFragment.class);
        StubBackend.tap(tab.agreementCheckView.checkBox);
        tab.usernameEdit.setText(username);
        tab.passwordEdit.setText(password);
        StubBackend.tap(tab.commitButton);
        StubBackend.settle(600);
    }

    /** Signs in on the SMS tab (captcha, SMS code from the stub server); a new phone makes a new account. */
    public static void signInByPhone(MineFragment mine, StubServer server, String phone) {
        StubBackend.tap(mine.binding.topMenuView);
        ShadowLooper.idleMainLooper();
        LoginFragment sheet = find(mine.getChildFragmentManager(), LoginFragment.class);
        StubBackend.tap(((TabLayout) sheet.requireView().findViewById(R.id.login_tab_layout)).getTabAt(1).view);
        StubBackend.settle(400);
        PhoneLoginFragment tab = find(sheet.getChildFragmentManager(), PhoneLoginFragment.class);
        tab.phoneEdit.setText(phone);
        tab.captchaInput.captchaEdit.setText(server.lastCaptcha());
        StubBackend.tap(tab.smsCodeButton.sendButton);
        tap(awaitAlert(), "好的");
        tab.smsCodeEdit.setText(server.lastSmsCode(phone));
        StubBackend.tap(tab.agreementCheckView.checkBox);
        StubBackend.tap(tab.commitButton);
        StubBackend.settle(600);
    }
}
