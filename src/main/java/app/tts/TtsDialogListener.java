/*
 * Serves three callbacks for the speech editor, told apart by the action code. As a fragment
 * result listener it either stores a picked draft's work id (code 3) or schedules a picked anchor
 * to be applied. As the background music delete listener it asks for confirmation. As an alert
 * action it either removes the music (code 2) or closes the editor.
 */
package app.tts;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import download.ProgressRunnable;
import app.logging.CommonUtils;

import com.fenlador.lib.tts.ui.input.TtsInputLayout;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

public final class TtsDialogListener implements TtsInputLayout.OnBgmDeleteListener, FragmentResultListener, UIAlertDialog$ActionHandler {
    public final int action;
    public final TtsEditorFragment page;

    public TtsDialogListener(TtsEditorFragment page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Action 3 is the draft picker: the editor loads the chosen work when it appears again.
        if (action == 3) {
            page.workId = result.getString("workId");
            return;
        }
        // Missing keys fall back to 0, and nothing is posted unless anchor_id is above 0. A result
        // without an anchor id therefore leaves the editor unchanged.
        int anchorType = result.containsKey("anchor_type") ? result.getInt("anchor_type") : 0;
        long anchorId;
        if (result.containsKey("anchor_id")) {
            anchorId = result.getLong("anchor_id");
        } else {
            anchorId = 0L;
        }
        long templateId = result.containsKey("template_id") ? result.getLong("template_id") : 0L;
        if (anchorId > 0L) {
            CommonUtils.postDelayed(200L, new ProgressRunnable(page, anchorType, anchorId, templateId, 1));
        }
    }

    @Override
    public void onBgmDelete() {
        UIAlertDialog dialog = new UIAlertDialog(page.getContext());
        dialog.message = "确定要删除背景音乐吗？";
        dialog.addAction(AlertDialogAction.CANCEL);
        // Only the delete button is given a new instance with code 2, so pressing it is what
        // routes to removing the music in onAction.
        dialog.addAction(UIAlertDialog.createAction("删除", new TtsDialogListener(page, 2)));
        dialog.show();
    }

    @Override
    public void onAction() {
        switch (action) {
            case 2:
                // The music is cleared both from the parameters and from the input layout, so the
                // two stay in agreement.
                page.ttsParam.removeBgm();
                page.inputLayout.setBgm(null);
                break;
            default:
                // Code 3, which the draft-saved dialog uses for its exit button, ends up here and
                // closes the editor.
                page.finish();
                break;
        }
    }
}
