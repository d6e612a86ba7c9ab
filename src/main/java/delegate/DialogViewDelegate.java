/*
 * An accessibility delegate that reads dialog.cancelable each time node info is built and each
 * time an action runs. A change to cancelable after the delegate is installed therefore applies
 * from the next query onward.
 */
package delegate;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.bottomsheet.ModalBottomSheetDialog;

/**
 * Offers the accessibility "dismiss" action on the sheet while the dialog is cancelable.
 */
public final class DialogViewDelegate extends AccessibilityDelegateCompat {
    public final ModalBottomSheetDialog dialog;
    public final int mode;

    public DialogViewDelegate(ModalBottomSheetDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (dialog.cancelable) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
            info.setDismissable(true);
        } else {
            // The node is marked not dismissable on purpose, so that it never keeps reporting a
            // dismiss state when the dialog cannot be cancelled.
            info.setDismissable(false);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // A dismiss request while the dialog is not cancelable falls through to the default
        // handling.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && dialog.cancelable) {
            dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
