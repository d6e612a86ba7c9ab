/*
 * Agree and decline handling for PrivacyRequireDialog. Mode 0 saves agreement and any other mode
 * saves refusal. The dialog's agreedListener, typed as PrivacyDialogFragment.OnAgreedListener, is
 * then told the result and the dialog is dismissed.
 */
package privacy;

import android.view.View;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.features.privacy.PrivacyDialogFragment;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;

public final class PrivacyRequireAgreeClickListener implements View.OnClickListener{
    public final PrivacyRequireDialog dialog;
    public final int mode;

    public PrivacyRequireAgreeClickListener(final PrivacyRequireDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                {
                    // UserDefaults is written before the listener is called, so the stored answer
                    // is already in place when the listener runs. dismiss runs even when no
                    // listener is set.
                    UserDefaults.setAgreementAgreed(true);
                    final PrivacyDialogFragment.OnAgreedListener listener = dialog.agreedListener;
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    dialog.dismiss();
                    break;
                }
            default:
                {
                    UserDefaults.setAgreementAgreed(false);
                    final PrivacyDialogFragment.OnAgreedListener listener = dialog.agreedListener;
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    dialog.dismiss();
                    break;
                }
        }
    }
}
