/*
 * Extends the UIRecyclerView adapter delegate with play and select callbacks, each passed the
 * AnchorListAdapter and an item position.
 */
package com.fenlador.lib.tts.ui.anchor;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.tts.anchors.AnchorListAdapter;

public interface TtsAnchorsAdapter$Delegate extends UIRecyclerView.AdapterDelegate {
    void onAnchorPlay(AnchorListAdapter adapter, int position);
    void onAnchorSelect(AnchorListAdapter adapter, int position);
}
