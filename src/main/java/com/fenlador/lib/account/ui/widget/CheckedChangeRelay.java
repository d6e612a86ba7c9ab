/*
 * Passes inner checkbox changes on to the owner's checkedListener, read anew on every change; when
 * none is set the change is dropped.
 */
package com.fenlador.lib.account.ui.widget;

import android.widget.CompoundButton;

public final class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {

    public final AgreementCheckView owner;

    public CheckedChangeRelay(AgreementCheckView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener checkListener = owner.checkedListener;
        if (null == checkListener) return;
        checkListener.onCheckedChanged(buttonView, isChecked);
    }

}
