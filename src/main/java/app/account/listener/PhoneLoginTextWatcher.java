/*
 * After any edit to a field it is attached to, asks PasswordLoginFragment to recompute its commit
 * button state.
 */
package app.account.listener;

import android.text.Editable;

import com.google.android.material.internal.TextWatcherAdapter;
import com.fenlador.lib.account.ui.fragment.PasswordLoginFragment;

public final class PhoneLoginTextWatcher extends TextWatcherAdapter {
    public final int kind;
    public final PasswordLoginFragment fragment;

    public PhoneLoginTextWatcher(PasswordLoginFragment passwordLoginFragment, int kind) {
        this.kind = kind;
        this.fragment = passwordLoginFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        PasswordLoginFragment passwordLoginFragment = this.fragment;
        // Both branches make the same static call, so the kind given at construction does not
        // change the outcome.
        switch (kind) {
            case 0: {
                PasswordLoginFragment.updateCommitButtonState(passwordLoginFragment);
                return;
            }
            default: {
                PasswordLoginFragment.updateCommitButtonState(passwordLoginFragment);
                return;
            }
        }
    }
}
