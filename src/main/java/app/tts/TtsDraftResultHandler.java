/*
 * Receives successful API results for the speech editor, with the action code naming the request.
 * Code 0 restores a work being edited, code 1 marks the anchor as favorite, and any other code
 * handles a saved draft. A restore fills the editor in order: anchor details, then stored
 * parameters, then the template matching the saved id, then the title and text fields. A save
 * records the returned work id and offers either leaving or staying.
 */
package app.tts;

import editor.EditorMenuAdapter;
import app.logging.ToastUtils;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.lib.tts.viewmodel.TtsDraftDetailData;
import com.fenlador.lib.tts.viewmodel.TtsDraftSaveData;
import com.fenlador.lib.tts.viewmodel.TtsWorkEditingData;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;

public final class TtsDraftResultHandler implements ApiSuccessHandler {
    public final int action;
    public final TtsEditorFragment page;

    public TtsDraftResultHandler(TtsEditorFragment page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public void onSuccess2(YYResult result) {
        TtsDraftSaveData draft;
        switch (action) {
            case 0:
                TtsWorkEditingData data = (TtsWorkEditingData) result.data;
                TtsEditorFragment.applyAnchorDetails(page, data.anchorDetails);
                TtsDraftDetailData details = data.workDetails;
                if (details != null) {
                    page.ttsParam.title = details.title;
                    page.ttsParam.templateId = details.templateId;
                    page.ttsParam.templateName = details.templateName;
                    page.ttsParam.pitch = details.pitchRate;
                    page.ttsParam.speed = details.speechRate;
                    page.ttsParam.volume = details.volume;
                    // If page.anchorDetails or its template list is null, the saved template id
                    // stays in ttsParam, but no template is applied and the menu label keeps its
                    // old text.
                    if(page.anchorDetails != null && page.anchorDetails.templateList != null) {
                        for (TtsAnchorTemplateDTO template2 : page.anchorDetails.templateList) {
                            if (template2.id == details.templateId) {
                                page.ttsParam.set(template2);
                                EditorMenuAdapter menuAdapter = page.adapter;
                                ((MenuItem2) menuAdapter.items.get(0)).setDisplayName(template2.title);
                                menuAdapter.notifyItemChanged(0);
                            }
                        }
                    }

                    page.titleEdit.setText(details.title);
                    page.inputLayout.setText(details.content);
                }
            break;
            case 1:
                page.favoriteView.setSelected(true);
                ToastUtils.showToastWithIcon(R.drawable.tts_favorite_white_fill, "收藏成功");
                break;
            default:
                draft = (TtsDraftSaveData) result.data;
                // The stored id is copied into req.workId by the next save from
                // TtsEditorClickListener code 3.
                page.workId = draft.workId;
                UIAlertDialog dialog = new UIAlertDialog(page.getContext(), "保存成功", "当前内容已保存至草稿箱");
                dialog.addAction(new AlertDialogAction("退出", new TtsDialogListener(page, 3)));
                dialog.addAction(new AlertDialogAction("继续编辑", null));
                dialog.show();
                break;
        }
    }
}
