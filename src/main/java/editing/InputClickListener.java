/*
 * Handles two buttons of the TTS input layout. Kind 0 forwards the tap to the layout's
 * background-music delete listener if one is set. Any other kind asks for confirmation in an alert
 * dialog before the text is cleared.
 */
package editing;

import android.view.View;

import com.fenlador.lib.tts.ui.input.TtsInputLayout;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;

import app.callback2.ActionDispatcher;

/**
 * Clicks in the input layout: 0 the background-music label (asks the delete listener), 1 the
 * clear button (confirm, then clear the text).
 */
public final class InputClickListener implements View.OnClickListener {
    public final TtsInputLayout layout;
    public final int kind;

    public InputClickListener(TtsInputLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // With no listener set, the tap does nothing.
            if (layout.bgmDeleteListener != null) {
                layout.bgmDeleteListener.onBgmDelete();
            }
            return;
        }
        // Every kind other than 0 reaches this point.
        UIAlertDialog dialog = new UIAlertDialog(layout.getContext());
        dialog.message = "确定要清空作品内容吗？";
        dialog.addAction(AlertDialogAction.CANCEL);
        // Clearing happens only through this second action, which dispatches code 25 on the
        // layout; cancel adds nothing else.
        dialog.addAction(UIAlertDialog.createAction("清空", new ActionDispatcher(layout, 25)));
        dialog.show();
    }
}
