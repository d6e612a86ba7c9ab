/*
 * Click listener for a BaseBottomSheetDialog title bar; action 0 (close) and any other action,
 * such as 1 (done), both dismiss the dialog, so the value only tells the two buttons apart.
 */
package com.fenlador.lib.common.base;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int action;
    public final BaseBottomSheetDialog dialog;

    public DialogDismissClickListener(BaseBottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }

    }
}
