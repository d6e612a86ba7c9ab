package app.meldefen;

import android.view.View;

import com.fenlador.uikit.controller.UIViewController;

/**
 * Handles all three buttons of the membership-required dialog with one listener class, using an
 * int code to pick the action. Code 1 dismisses the dialog and then, when a host controller was
 * set, pushes a new VipFragment onto its navigation stack; every other code only dismisses.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final VipRequireDialog dialog;
    private final int type;

    public DialogClickListener(VipRequireDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 1: open the membership page, otherwise: just close the dialog
        switch (this.type) {
            case 1:
                VipRequireDialog dialog = this.dialog;
                int i = VipRequireDialog.defaultCode;
                // The dialog is dismissed before the membership page is pushed; host is a public
                // field the caller fills, and if it is null the tap only closes the dialog.
                dialog.dismiss();
                UIViewController viewController = dialog.host;
                if (viewController != null) {
                    VipFragment fragment = new VipFragment();
                    viewController.requireNavigationFragment().pushFragment(fragment);
                    return;
                }
                return;
            // Codes 0 and 2, the cancel and close buttons in VipRequireDialog, end up here.
            default:
                VipRequireDialog dialog2 = this.dialog;
                int i2 = VipRequireDialog.defaultCode;
                dialog2.dismiss();
                return;
        }
    }
}
