/*
 * Click listener for the close or done button of a BaseBottomSheetFragment title bar; every action
 * value, including 0 and 1, dismisses the fragment.
 */
package com.fenlador.lib.common.base;

import android.view.View;

public final class DialogCloseDoneListener implements View.OnClickListener {

    public final int action;
    public final BaseBottomSheetFragment dialog;

    public DialogCloseDoneListener(BaseBottomSheetFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            case 1:
            default:
                dialog.dismiss();
        }

    }
}
