/*
 * After each edit to a field it watches, asks PhoneLoginFragment to recompute its commit button
 * state.
 */
package app.account.listener;

import android.text.Editable;

import com.google.android.material.internal.TextWatcherAdapter;
import com.fenlador.lib.account.ui.fragment.PhoneLoginFragment;

public final class RegisterTextWatcher extends TextWatcherAdapter {
    public final int kind;
    public final PhoneLoginFragment fragment;

    public RegisterTextWatcher(PhoneLoginFragment phoneLoginFragment, int kind) {
        this.kind = kind;
        this.fragment = phoneLoginFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        PhoneLoginFragment phoneLoginFragment = this.fragment;
        // Both kinds make the same static call, so the kind given at construction does not change
        // behaviour.
        switch (kind) {
            case 0: {
                PhoneLoginFragment.updateCommitButtonState(phoneLoginFragment);
                return;
            }
            default: {
                PhoneLoginFragment.updateCommitButtonState(phoneLoginFragment);
                return;
            }
        }
    }
}
