/*
 * Handles the speech editor's buttons and its dialog buttons, one action code per target. The
 * codes are: back (0), toggle favorite (1), pick anchor (2), save draft (3), audition (4), submit
 * task (5), leave (6), reset for a new work (7), and the purchase page (8 and above). Network
 * calls go through MultiCallbackHandler with a result handler whose own code says how to apply the
 * reply. The codes here must therefore stay in step with TtsAnchorResultHandler,
 * TtsDraftResultHandler and TtsDialogListener.
 */
package app.tts;

import android.view.View;

import app.callback.MultiCallbackHandler;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.viewmodel.TtsDraftSaveReq;
import com.fenlador.lib.tts.viewmodel.TtsTaskAddReq;

import text.ScreenUtils;

public final class TtsEditorClickListener implements View.OnClickListener {
    public final int action;
    public final TtsEditorFragment page;

    public TtsEditorClickListener(TtsEditorFragment page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public void onClick(View btn) {
        String title;
        String content;
        switch (action) {
            case 0:
                page.onNavigationBackPressed();
                break;
            case 1:
                // With anchorId below 1 the click does nothing. The request chosen follows the
                // current selected state, and the view only flips later inside the success
                // handler.
                if(page.anchorId >= 1) {
                    if (page.favoriteView.isSelected()) {
                        MultiCallbackHandler.enqueue(TtsApis.instance.unfavoriteAnchor(page.anchorId), true, new TtsAnchorResultHandler(page, 1));
                    } else {
                        MultiCallbackHandler.enqueue(TtsApis.instance.favoriteAnchor(page.anchorId), true, new TtsDraftResultHandler(page, 1));
                    }
                }
                break;
            case 2:
                // The TtsDialogListener with code 1 is the listener handed over for the anchor
                // pick.
                ListUtils.selectAnchor(page, new TtsDialogListener(page, 1));
                break;
            case 3:
                if(QXAccountCenter.requireLogin(page.self())) {
                    // Blank text only gets a toast. When the title is empty, one is generated from
                    // the content and written back into the title field, so what is saved matches
                    // what is shown.
                    if (StringUtils.isBlank(page.inputLayout.getText())) {
                        ToastUtils.showToast("作品内容不能为空");
                    } else {
                        content = String.valueOf(page.inputLayout.getText());
                        if (StringUtils.isEmpty(page.titleEdit.getText())) {
                            title = ScreenUtils.generateTitle(content);
                            page.titleEdit.setText(title);
                        } else {
                            title = String.valueOf(page.titleEdit.getText());
                        }
                        page.ttsParam.title = title;
                        page.ttsParam.content = content;
                        TtsDraftSaveReq req = page.ttsParam.newDraftSaveReq();
                        // workId is null for a new work and is set after a save succeeds, so later
                        // saves send the same id.
                        req.workId = page.workId;
                        MultiCallbackHandler.enqueue(TtsApis.instance.saveDraft(req), true, new TtsDraftResultHandler(page, 2));
                    }
                }
                break;
            case 4:
                page.startAudition();
                break;
            case 5:
                // Submitting also requires privacy consent, checked before login. The rest follows
                // the draft path but builds a TtsTaskAddReq and sets no work id.
                if(PrivacyRequireDialog.showIfNotAgreed(page.self()) && QXAccountCenter.requireLogin(page.self())) {
                    if (StringUtils.isBlank(page.inputLayout.getText())) {
                        ToastUtils.showToast("作品内容不能为空");
                    } else {
                        content = String.valueOf(page.inputLayout.getText());
                        if (StringUtils.isEmpty(page.titleEdit.getText())) {
                            title = ScreenUtils.generateTitle(content);
                            page.titleEdit.setText(title);
                        } else {
                            title = String.valueOf(page.titleEdit.getText());
                        }
                        page.ttsParam.title = title;
                        page.ttsParam.content = content;
                        TtsTaskAddReq req = page.ttsParam.newTaskAddReq();
                        MultiCallbackHandler.enqueue(TtsApis.instance.addTask(req), true, new TtsAnchorResultHandler(page, 2));
                    }
                }
                break;
            case 6:
                page.finish();
                break;
            case 7:
                page.titleEdit.setText("");
                page.inputLayout.setText("");
                // Clearing workId means the next save sends no id, which separates the editor from
                // the draft saved before.
                page.workId = null;
                break;
            default:
                ListUtils.openPurchasePage(page.self());
                break;
        }
    }
}
