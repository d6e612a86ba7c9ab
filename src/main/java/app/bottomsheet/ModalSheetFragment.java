/*
 * Shows a ModalBottomSheetDialog as a dialog fragment and lets dismiss and
 * dismissAllowingStateLoss first try to slide the sheet away. tryDismissWithAnimation swaps the
 * dialog's own dismissCallback for a fragment-mode DismissOnHideCallback and hides the sheet. That
 * callback later calls dismissInternal, which uses animateDismiss to pick the state-loss or the
 * normal superclass dismiss.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ModalSheetFragment extends AppCompatDialogFragment {
    public static final int NO_FLAGS = 0;
    /**
     * Only tryDismissWithAnimation sets this: true when called from dismissAllowingStateLoss,
     * false from dismiss. dismissInternal reads it afterwards.
     */
    public boolean animateDismiss;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A getTheme() of 0 makes the dialog resolve its theme from bottomSheetDialogTheme.
        return new ModalBottomSheetDialog(getContext(),getTheme());
    }

    @Override
    public void dismiss() {
        if (!tryDismissWithAnimation(false)) {
            super.dismiss();
        }
    }

    /**
     * Returns false so the caller falls back to a plain dismiss. It returns true only when
     * the behavior is hideable and the dialog's dismissWithAnimation are both set. The real dismiss then happens
     * in dismissInternal, at once if the state is already 5, otherwise from the callback added
     * here.
     */
    public final boolean tryDismissWithAnimation(boolean animate) {
        Dialog dialog = getDialog();
        ModalBottomSheetDialog bottomSheetDialog;
        if (!(dialog instanceof ModalBottomSheetDialog)) {
            return false;
        } else {
            bottomSheetDialog = (ModalBottomSheetDialog) dialog;
            if (bottomSheetDialog.behavior == null) {
                bottomSheetDialog.ensureContainer();
            }
            BottomSheetBehavior behavior = bottomSheetDialog.behavior;
            if (behavior.isHideable() && bottomSheetDialog.dismissWithAnimation) {
                animateDismiss = animate;
                if (behavior.getState() == 5) {
                    dismissInternal();
                } else {
                    if (this.getDialog() instanceof ModalBottomSheetDialog) {
                        ModalBottomSheetDialog dialog_ = (ModalBottomSheetDialog) this.getDialog();
                        // Removing the dialog's own callback keeps state 5 from also cancelling
                        // the dialog, so the new callback alone ends it through the fragment.
                        dialog_.behavior.removeBottomSheetCallback(dialog_.dismissCallback);
                    }
                    DismissOnHideCallback dismissCallback = new DismissOnHideCallback(this);
                    behavior.addBottomSheetCallback(dismissCallback);

                    behavior.setState(5);
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        if (!tryDismissWithAnimation(true)) {
            super.dismissAllowingStateLoss();
        }
    }

    public final void dismissInternal() {
        if (animateDismiss) {
            // These calls go to the superclass versions, because the overrides in this class would
            // route back into tryDismissWithAnimation.
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }
}
