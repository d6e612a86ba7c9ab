/*
 * Bridges template selection in the details dialog to its content text. The grid adapter reports a
 * selected position, and this delegate looks that index up in the dialog's emotionAdapter items
 * and shows that template's content. Clicks and data refreshes are ignored.
 */
package app.tts.anchors;

import android.view.View;

import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.logging.ListUtils;

/**
 * Template-grid callbacks for the details dialog. Only onItemSelected acts, copying that template's
 * content into the content view.
 */
public final class AnchorDetailsDelegate implements UIRecyclerView.AdapterDelegate {
    public final AnchorDetailsDialog dialog;

    public AnchorDetailsDelegate(AnchorDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemSelected(int position) {
        AnchorDetailsDialog detailsDialog = dialog;
        // A null lookup result leaves the current content text unchanged.
        TtsAnchorTemplateDTO template = (TtsAnchorTemplateDTO) ListUtils.getOrNull(position, detailsDialog.emotionAdapter.items);
        if (template != null) {
            detailsDialog.contentView.setText(template.content);
        }
    }

    @Override
    public final void onDataRefresh() {
    }
}
