/*
 * Opens one of three web pages from PrivacyDialogFragment through FragmentNavigator, chosen by
 * mode. Mode 0 opens the user agreement page, mode 1 the privacy page, and any other value the
 * privacy share list page.
 */
package privacy;

import android.view.View;

import com.fenlador.lib.common.features.privacy.PrivacyDialogFragment;

import listener.BaseClickListener;
import navigation.FragmentNavigator;

public final class PrivacyLinkClickListener extends BaseClickListener {
    public final PrivacyDialogFragment fragment;
    public final int mode;
    public PrivacyLinkClickListener(final PrivacyDialogFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View view) {
        // Any mode other than 0 or 1, including a negative one, falls to the share list page and
        // does not throw.
        switch (mode) {
            case 0:
                {
                    FragmentNavigator.openUrl(fragment, "https://www.appvendor.example/static/user_agreement.html");
                    break;
                }
            case 1:
                {
                    FragmentNavigator.openUrl(fragment, "https://www.appvendor.example/static/privacy.html");
                    break;
                }
            default:
                {
                    FragmentNavigator.openUrl(fragment, "https://www.appvendor.example/static/privacy_share_list.html");
                    break;
                }
        }
    }
}
