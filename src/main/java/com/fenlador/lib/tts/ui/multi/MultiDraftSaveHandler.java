/*
 * Success callback of a multi-voice draft save, and also the handler of its dialog's exit action.
 * It stores the returned workId on the fragment, then shows a dialog with two actions. Only "退出"
 * is wired to this object, whose onAction finishes the fragment; "继续编辑" has no handler and only
 * closes the dialog.
 */
package com.fenlador.lib.tts.ui.multi;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tts.viewmodel.TtsDraftSaveData;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

/**
 * A multi-voice draft was saved: the returned workId is kept for later saves, and the user may
 * leave or go on editing.
 */
public final class MultiDraftSaveHandler implements ApiSuccessHandler, UIAlertDialog$ActionHandler {
    public final TtsMultiVoiceFragment fragment;

    public MultiDraftSaveHandler(TtsMultiVoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess2(YYResult result) {
        TtsDraftSaveData draft = (TtsDraftSaveData) result.data;
        if (draft != null) {
            // When data is null, the fragment keeps whatever workId it already had.
            fragment.workId = draft.workId;
        }
        UIAlertDialog dialog = new UIAlertDialog(fragment.getContext(), "保存成功", "当前内容已保存至草稿箱");
        dialog.addAction(new AlertDialogAction("退出", this));
        dialog.addAction(new AlertDialogAction("继续编辑", null));
        dialog.show();
    }

    @Override
    public final void onAction() {
        fragment.finish();
    }
}
