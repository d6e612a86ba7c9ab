/*
 * Handles the agree and decline buttons of PrivacyDialogFragment. Mode 0 records agreement and any
 * other mode records refusal. Both paths save the choice through UserDefaults, report it to the
 * fragment's agreedListener when one is set, and then dismiss the fragment.
 */
package privacy;

import android.view.View;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.features.privacy.PrivacyDialogFragment;

public final class PrivacyAgreeClickListener implements View.OnClickListener{
    public final PrivacyDialogFragment fragment;
    public final int mode;

    public PrivacyAgreeClickListener(final PrivacyDialogFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                {
                    // The choice is saved before the listener runs, so a listener that reads
                    // UserDefaults already sees it. Dismissal comes last and happens whether or
                    // not a listener is set.
                    UserDefaults.setAgreementAgreed(true);
                    final PrivacyDialogFragment.OnAgreedListener listener = fragment.agreedListener;
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    fragment.dismiss();
                    break;
                }
            default:
                {
                    UserDefaults.setAgreementAgreed(false);
                    final PrivacyDialogFragment.OnAgreedListener listener = fragment.agreedListener;
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    fragment.dismiss();
                    break;
                }
        }
    }
}
