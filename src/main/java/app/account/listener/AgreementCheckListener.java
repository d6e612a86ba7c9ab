/*
 * Copies a checkbox's checked state into the static LoginFragment.agreementChecked flag, which the
 * password and third-party login branches of ActionClickListener read before sending anything.
 * Both branches assign the same value, so kind has no effect here.
 */
package app.account.listener;

import android.widget.CompoundButton;

import com.fenlador.lib.account.ui.fragment.LoginFragment;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public AgreementCheckListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                LoginFragment.agreementChecked = isChecked;
                break;
            default:
                LoginFragment.agreementChecked = isChecked;
                break;
        }
    }
}
