/*
 * Adapter delegate that also gets item actions with adapter and index.
 */
package com.fenlador.lib.tts.ui.multi;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

public interface TtsMultiVoiceAdapter$Delegate extends UIRecyclerView.AdapterDelegate {

    void onItemAction(TtsMultiVoiceAdapter adapter, int index);

}
