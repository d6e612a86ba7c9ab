/*
 * Callback that receives the AnchorFilter chosen when the filter changes.
 */
package com.fenlador.lib.tts.ui.anchor;

import app.tts.anchors.AnchorFilter;

public interface TtsAnchorFilterDialog$OnFilterListener {
    void onFilterChanged(AnchorFilter label);
}
