package app.bottomsheet;

import android.view.View;

/**
 * Cancels the sheet dialog when the area around the sheet is tapped, if the dialog allows it.
 */
public final class TouchOutsideListener implements View.OnClickListener {
    public final ModalBottomSheetDialog dialog;

    public TouchOutsideListener(ModalBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelable && dialog.isShowing() && dialog.canceledOnTouchOutside) {
            dialog.cancel();
        }
    }
}
