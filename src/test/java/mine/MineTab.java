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

/** The account tests' way in: the app's start (consent already given), then the Mine tab; sign-in through the sheet. */
public final class MineTab {
    public static MainActivity main;

    private MineTab() {
    }

    public static MineFragment open() {
        UserDefaults.setAgreementAgreed(true);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenlador.qingxiu");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        main.tabBar.setSelectedItemId(R.id.tab_mine);
        ShadowLooper.idleMainLooper();
        StubBackend.settle(300);
        return (MineFragment) nav().getChildFragmentManager().getFragments().get(0);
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
        assertNotNull(v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The alert on screen (UIAlertDialog), or null. */
    public static UIAlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof UIAlertDialog && d.isShowing() ? (UIAlertDialog) d : null;
    }

    /** Taps the alert's action with that title. */
    public static void tap(UIAlertDialog alert, String title) {
        for (int i = 0; i < alert.actionGroup.getChildCount(); i++) {
            TextView v = (TextView) alert.actionGroup.getChildAt(i);
            if (title.equals(v.getText().toString())) {
                v.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    /** Taps the account row, signs in on the password tab of the sheet with the agreement ticked. */
    public static void signIn(MineFragment mine, String username, String password) {
        mine.binding.topMenuLayout.performClick();
        ShadowLooper.idleMainLooper();
        LoginFragment sheet = find(mine.getChildFragmentManager(), LoginFragment.class);
        assertNotNull("login sheet", sheet);
        PasswordLoginFragment tab = find(sheet.getChildFragmentManager(), PasswordLoginFragment.class);
        tab.agreementCheckView.checkBox.performClick();
        tab.usernameEdit.setText(username);
        tab.passwordEdit.setText(password);
        tab.commitButton.performClick();
        StubBackend.settle(600);
    }
}
