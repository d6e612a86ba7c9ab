package com.fenlador.lib.tts.ui.anchor;

import com.google.android.material.internal.b0_2;

public interface TtsAnchorFilterDialog$OnFilterListener {
    /**
     * Receives the chosen filter label.
     */
    void onFilterChanged(b0_2 label);
}
