/*
 * Adapter delegate for the anchor list in AnchorsFragment2. A play tap opens an
 * AnchorDetailsDialog for the row's anchor in the fragment's child fragment manager. A select tap
 * passes the anchor's type and id to finishWithResult on the parent AnchorsFragment. The click,
 * selection and refresh callbacks do nothing.
 */
package app.tts.anchors;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenlador.lib.tts.ui.anchor.TtsAnchorsAdapter$Delegate;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;

import app.logging.ListUtils;

/**
 * Anchor rows of the picker: play shows the anchor's details sheet, where its templates play;
 * select returns the anchor to the caller of the picker.
 */
public final class AnchorPickDelegate implements TtsAnchorsAdapter$Delegate {
    public final AnchorsFragment2 fragment;

    public AnchorPickDelegate(AnchorsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnchorPlay(AnchorListAdapter adapter, int position) {
        // getOrNull gives null for a position outside the items, so a stale position opens
        // nothing.
        TtsAnchorItemBean bean = (TtsAnchorItemBean) ListUtils.getOrNull(position, adapter.items);
        if (bean == null) {
            return;
        }
        AnchorDetailsDialog dialog = new AnchorDetailsDialog();
        dialog.anchorId = bean.id;
        dialog.showDialog(fragment.getChildFragmentManager());
    }

    @Override
    public final void onAnchorSelect(AnchorListAdapter adapter, int position) {
        TtsAnchorItemBean bean = (TtsAnchorItemBean) ListUtils.getOrNull(position, adapter.items);
        Fragment parent = fragment.getParentFragment();
        // Nothing happens when the row is missing or this fragment's parent is not an
        // AnchorsFragment.
        if (bean != null && parent instanceof AnchorsFragment) {
            ((AnchorsFragment) parent).finishWithResult(bean.anchorType, bean.id, null);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void onDataRefresh() {
    }
}
