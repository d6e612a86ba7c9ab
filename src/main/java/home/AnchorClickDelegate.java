/*
 * Handles the play and use taps of the home anchor rows. Both look up the bean by position in
 * adapter.items through getOrNull, so a stale position or a null entry is silently ignored. Play
 * opens the anchor's details dialog; use pushes an editor fragment for that anchor.
 */
package home;

import android.os.Bundle;

import com.fenlador.lib.tts.ui.home.TtsHomeAnchorAdapter;
import com.fenlador.lib.tts.viewmodel.TtsAnchorItemBean;

import app.logging.ListUtils;
import app.tts.TtsEditorFragment;
import app.tts.anchors.AnchorDetailsDialog;

/**
 * Home anchor rows: play shows the anchor's details sheet, where its templates play; use opens
 * the editor with that anchor.
 */
public final class AnchorClickDelegate implements TtsHomeAnchorAdapter.Delegate {
    public final TtsHomeFragment fragment;

    public AnchorClickDelegate(TtsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnchorPlay(AnchorAdapter adapter, int position) {
        TtsAnchorItemBean bean = (TtsAnchorItemBean) ListUtils.getOrNull(position, adapter.items);
        if (bean == null) {
            return;
        }
        AnchorDetailsDialog dialog = new AnchorDetailsDialog();
        dialog.anchorId = bean.id;
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        dialog.showDialog(fragment.getChildFragmentManager());
    }

    @Override
    public final void onAnchorSelect(AnchorAdapter adapter, int position) {
        TtsAnchorItemBean bean = (TtsAnchorItemBean) ListUtils.getOrNull(position, adapter.items);
        if (bean == null) {
            return;
        }
        // Each tap creates a new editor fragment instance.
        TtsEditorFragment editorFragment = new TtsEditorFragment();
        Bundle bundle = new Bundle();
        // The editor receives anchorType as an int and the anchor id as a long; both keys must
        // match what the editor reads.
        bundle.putInt("anchorType", bean.anchorType);
        bundle.putLong("anchorId", bean.id);
        editorFragment.setArguments(bundle);
        fragment.requireNavigationFragment().pushFragment(editorFragment);
    }
}
