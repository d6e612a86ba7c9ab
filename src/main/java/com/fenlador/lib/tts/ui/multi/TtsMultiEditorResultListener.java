/*
 * Appends the voice item returned by a new-item editor to the end of the host's list and notifies
 * the adapter of that single insertion.
 */
package com.fenlador.lib.tts.ui.multi;

import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;

import java.util.ArrayList;

public final class TtsMultiEditorResultListener implements TtsMultiEditorFragment.OnResultListener {
        public final TtsMultiVoiceFragment host;

        public TtsMultiEditorResultListener(final TtsMultiVoiceFragment host) {
            this.host = host;
        }

        @Override
        public final void onResult(final TtsMultiVoiceItemData item) {
            TtsMultiVoiceAdapter adapter = host.adapter;
            ArrayList items = adapter.items;
            items.add(item);
            // The index is read after the add, so it is the new last slot: with three rows, the
            // new item is at index 3.
            adapter.notifyItemInserted(items.size() - 1);
        }
}
