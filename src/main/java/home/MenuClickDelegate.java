/*
 * Turns a tap on the home menu grid into a pushed fragment, chosen by the menu item's id rather
 * than its position, so reordering the menu keeps each target. Every tap creates a new fragment. A
 * null item or an id outside 1 to 4 does nothing, and the selection and refresh callbacks are left
 * empty.
 */
package home;

import android.view.View;

import com.fenlador.lib.tts.ui.home.HomeMenuBean;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceFragment;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.tts.TtsEditorFragment;
import prilator.VipFragment;
import tts.task.ui.TtsTaskFragment;

/**
 * Home menu grid clicks, by menu id: 1 single voice, 2 multi voice, 3 vip, 4 works.
 */
public final class MenuClickDelegate implements UIRecyclerView.AdapterDelegate {
    public final TtsHomeFragment fragment;

    public MenuClickDelegate(TtsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // getItem may give null for a position that has no item, which the next check handles.
        HomeMenuBean item = (HomeMenuBean) fragment.menuAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Ids 1 to 4 open the single-voice editor, the multi-voice screen, the vip screen and the
        // task list, in that order.
        switch (item.id) {
            case 1:
                fragment.requireNavigationFragment().pushFragment(new TtsEditorFragment());
                break;
            case 2:
                fragment.requireNavigationFragment().pushFragment(new TtsMultiVoiceFragment());
                break;
            case 3:
                fragment.requireNavigationFragment().pushFragment(new VipFragment());
                break;
            case 4:
                fragment.requireNavigationFragment().pushFragment(new TtsTaskFragment());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void onDataRefresh() {
    }
}
