/*
 * A single-select adapter over anchor beans. createItemViewHolder inflates the anchor cell and
 * hands each holder a MultiCallbackHandler with code 12 and this adapter. bindItem fills the
 * holder from items, and getItemCount is the list size.
 */
package home;

import android.view.View;
import android.view.ViewGroup;

import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.ui.home.TtsHomeAnchorAdapter;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.recyclerview.SingleSelectAdapter;

import java.util.ArrayList;

import app.logging.ListUtils;
import app.tts.anchors.AnchorViewHolder;
import app.ui.payment.MultiCallbackHandler;

/**
 * Recommended anchors of the home tab; play and use clicks go to delegate.
 */
public final class AnchorAdapter extends SingleSelectAdapter {
    /**
     * The list is raw, but bindItem casts every element to TtsAnchorItemBean, so only those beans
     * may be stored.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * Play and use clicks of the rows, read by the rows' click handler.
     */
    public TtsHomeAnchorAdapter.Delegate delegate;

    @Override
    public final void bindItem(SelectableViewHolder holder, int position) {
        // getOrNull turns an out-of-range position into null instead of throwing.
        TtsAnchorItemBean bean = (TtsAnchorItemBean) ListUtils.getOrNull(position, items);
        // When the lookup gives null the holder is left unbound, so a recycled row keeps its
        // previous content.
        if (bean != null) {
            ((AnchorViewHolder) holder).bind(bean);
        }
    }

    @Override
    public final SelectableViewHolder createItemViewHolder(ViewGroup parent) {
        View cellView = inflate2(parent, R.layout.tts_home_anchor_cell);
        AnchorViewHolder viewHolder = new AnchorViewHolder(cellView);
        viewHolder.clickListeners = new MultiCallbackHandler(12, this, this);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
