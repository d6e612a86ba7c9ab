package callbacks;

import com.fenlador.lib.tts.ui.multi.TtsMultiAdapterActions;
import com.fenlador.lib.tts.ui.multi.TtsMultiEditorFragment;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceAdapter;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

import download.UiUpdateRunnable;

/**
 * One paragraph of the multi-voice list: kind 2 takes the edited paragraph back into its row,
 * kind 3 removes the row once the delete is confirmed.
 */
public final class ItemCallback implements TtsMultiEditorFragment.OnResultListener, UIAlertDialog$ActionHandler {
    // TtsMultiAdapterActions for kind 2, TtsMultiVoiceAdapter for kind 3
    public final Object owner;
    public final int position;
    public final int kind;

    public ItemCallback(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onResult(TtsMultiVoiceItemData voiceItem) {
        new UiUpdateRunnable(position, (TtsMultiAdapterActions) owner, voiceItem).run();
    }

    @Override
    public final void onAction() {
        TtsMultiVoiceAdapter adapter = (TtsMultiVoiceAdapter) owner;
        if (position >= 0 && position < adapter.items.size()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.items.size() - position);
        }
    }
}
