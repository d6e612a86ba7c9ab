/*
 * Opens one of three web pages from PrivacyRequireDialog through FragmentNavigator, chosen by
 * mode. Mode 0 opens the user agreement page, mode 1 the privacy page, and any other value the
 * privacy share list page.
 */
package privacy;

import android.view.View;

import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;

import listener.BaseClickListener;
import navigation.FragmentNavigator;

public final class PrivacyRequireLinkClickListener extends BaseClickListener {
    public final PrivacyRequireDialog dialog;
    public final int mode;
    public PrivacyRequireLinkClickListener(final PrivacyRequireDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    @Override
    public void onClick(final View view) {
        // Any mode other than 0 or 1 falls to the share list page. Only the dialog object passed
        // to openUrl differs from the fragment-based link handler.
        switch (mode) {
            case 0:
                {
                    FragmentNavigator.openUrl(dialog, "https://www.appvendor.example/static/user_agreement.html");
                    break;
                }
            case 1:
                {
                    FragmentNavigator.openUrl(dialog, "https://www.appvendor.example/static/privacy.html");
                    break;
                }
            default:
                {
                    FragmentNavigator.openUrl(dialog, "https://www.appvendor.example/static/privacy_share_list.html");
                    break;
                }
        }
    }
}
