/*
 * Click listener for one option button of a TtsDraftOptionDialog. It maps the button's index to an
 * option code, 0 to 1, 1 to 2 and anything else to 3, and tells the dialog's listener if one is
 * set. The values match the action codes that DraftActionRunnable.run handles.
 */
package app.draft;

import android.view.View;

import com.fenlador.lib.tts.ui.draft.TtsDraftOptionDialog;

public final class OptionClickListener implements View.OnClickListener {
    public final int option;
    public final TtsDraftOptionDialog dialog;

    public OptionClickListener(TtsDraftOptionDialog dialog, int option) {
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int option = this.option;
        TtsDraftOptionDialog dialog = this.dialog;
        switch (option) {
            case 0: {
                int defaultIndex = TtsDraftOptionDialog.DEFAULT_INDEX;
                // With no listener set the choice is dropped, but the dialog is still dismissed.
                if (dialog.optionSelectListener != null) {
                    dialog.optionSelectListener.onOptionSelected(1);
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                int defaultIndex = TtsDraftOptionDialog.DEFAULT_INDEX;
                if (dialog.optionSelectListener != null) {
                    dialog.optionSelectListener.onOptionSelected(2);
                }
                dialog.dismiss();
                return;
            }
            // Any index other than 0 or 1, for example 2 or 7, reports option 3.
            default: {
                int defaultIndex = TtsDraftOptionDialog.DEFAULT_INDEX;
                if (dialog.optionSelectListener != null) {
                    dialog.optionSelectListener.onOptionSelected(3);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
