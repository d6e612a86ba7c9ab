/*
 * Handles the two RewardDialog buttons, choosing its behaviour from the index t fixed at
 * construction.
 */
package com.fenlador.lib.common.ui;

import android.view.View;

public final class RewardDialogClickListener implements android.view.View.OnClickListener
{
    public final RewardDialog dialog;

    public RewardDialogClickListener(RewardDialog dialog, int t)
    {
        this.t = t;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        switch (t) {
            case 0: // commit
                // Dismiss is requested before onRewardDone is called, and a null listener is
                // skipped.
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onRewardDone();
                }
                break;
            case 1: // close
            // Any index other than 0, not only 1, falls through to a plain dismiss.
            default:
                dialog.dismiss();
                break;
        }
    }

    public final int t;
}
