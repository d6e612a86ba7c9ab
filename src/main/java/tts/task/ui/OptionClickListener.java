/*
 * Click handler for one row of the TTS task option dialog. Each instance is bound to a row index
 * and, when clicked, forwards an option code for that row to the dialog. The mapping is not
 * one-to-one: rows 1 to 5 and row 7 pass their own index, row 0 passes 6, row 6 passes 9, and any
 * other index passes 8.
 */
package tts.task.ui;

import android.view.View;

import com.fenlador.lib.tts.ui.task.TtsTaskOptionDialog;

public final class OptionClickListener implements View.OnClickListener {

    public final int index;
    public final TtsTaskOptionDialog dialog;

    public OptionClickListener(TtsTaskOptionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        TtsTaskOptionDialog dialog = this.dialog;
        // Example: index 3 sends 3, index 0 sends 6, index 6 sends 9, and an unlisted index such
        // as 12 falls to default and sends 8. Each branch returns right after its single call.
        switch (index) {
            case 0:
                int emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(6);
                return;
            case 1:
                emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(1);
                return;
            case 2:
                emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(2);
                return;
            case 3:
                emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(3);
                return;
            case 4:
                emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(4);
                return;
            case 5:
                emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(5);
                return;
            case 6:
                emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(9);
                return;
            case 7:
                emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(7);
                return;
            default:
                emit = TtsTaskOptionDialog.TAG_STATIC_ZERO;
                dialog.selectOption(8);
                return;
        }
    }
}
