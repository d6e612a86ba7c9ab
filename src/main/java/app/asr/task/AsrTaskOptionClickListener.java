/*
 * One click listener class serves the choices of an AsrTaskOptionDialog. The option index given at
 * construction selects the code passed to the dialog's listener, 0 → 3, 1 → 4, any other → 5, and
 * the dialog is then dismissed.
 */
package app.asr.task;

import android.view.View;

import com.fenlador.lib.tools.asr.ui.task.AsrTaskOptionDialog;

public final class AsrTaskOptionClickListener implements View.OnClickListener {
    public final AsrTaskOptionDialog dialog;
    public final int option;

    public AsrTaskOptionClickListener(AsrTaskOptionDialog asrTaskOptionDialog, int i) {
        this.option = i;
        this.dialog = asrTaskOptionDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.option;
        AsrTaskOptionDialog asrTaskOptionDialog = this.dialog;
        // Example: the listener built with option 1 reports 4, and one built with option 7 falls
        // to the default and reports 5.
        switch (i) {
            case 0:
                int i2 = AsrTaskOptionDialog.DEFAULT_OPTION;
                AsrTaskOptionDialog.OnOptionSelectListener onOptionSelectListener = asrTaskOptionDialog.optionSelectListener;
                if (onOptionSelectListener != null) {
                    onOptionSelectListener.onOptionSelected(3);
                }
                // Dismissal happens even when no listener is set, so a click still closes the
                // dialog.
                asrTaskOptionDialog.dismiss();
                break;
            case 1:
                int i3 = AsrTaskOptionDialog.DEFAULT_OPTION;
                AsrTaskOptionDialog.OnOptionSelectListener onOptionSelectListener2 = asrTaskOptionDialog.optionSelectListener;
                if (onOptionSelectListener2 != null) {
                    onOptionSelectListener2.onOptionSelected(4);
                }
                asrTaskOptionDialog.dismiss();
                break;
            // Covers every index other than 0 and 1, negatives included.
            default:
                int i4 = AsrTaskOptionDialog.DEFAULT_OPTION;
                AsrTaskOptionDialog.OnOptionSelectListener onOptionSelectListener3 = asrTaskOptionDialog.optionSelectListener;
                if (onOptionSelectListener3 != null) {
                    onOptionSelectListener3.onOptionSelected(5);
                }
                asrTaskOptionDialog.dismiss();
                break;
        }
    }
}
