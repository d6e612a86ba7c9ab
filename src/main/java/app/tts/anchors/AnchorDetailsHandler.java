/*
 * Fills the AnchorDetailsDialog it was built with once the anchor details request succeeds. Glide
 * loads the avatar, the name is set, the templates go into the emotion adapter, and the content
 * text comes from the first template or, with no templates, from the anchor's description.
 */
package app.tts.anchors;

import com.bumptech.glide.Glide;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tts.viewmodel.TtsAnchorDetailsData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;

import app.logging.ListUtils;

/**
 * Fills the details sheet with the anchor and its templates; the first template's text is shown
 * until another is chosen.
 */
public final class AnchorDetailsHandler implements ApiSuccessHandler {
    public final AnchorDetailsDialog dialog;

    public AnchorDetailsHandler(AnchorDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess2(YYResult result) {
        TtsAnchorDetailsData data = (TtsAnchorDetailsData) result.data;
        // A null payload, or a null nameView (views not bound), ends the call; the other views are
        // used unchecked afterwards.
        if (data == null || dialog.nameView == null) {
            return;
        }
        Glide.with(dialog.avatarView).load(data.avatar).into(dialog.avatarView);
        dialog.nameView.setText(data.name);
        dialog.emotionAdapter.setItems(data.templateList);
        TtsAnchorTemplateDTO first = (TtsAnchorTemplateDTO) ListUtils.getOrNull(0, data.templateList);
        dialog.contentView.setText(first == null ? data.desc : first.content);
    }
}
