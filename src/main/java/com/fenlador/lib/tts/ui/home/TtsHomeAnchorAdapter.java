package com.fenlador.lib.tts.ui.home;

import home.AnchorAdapter;

/**
 * Holds the click delegate of the home anchor list (home.AnchorAdapter).
 */
public final class TtsHomeAnchorAdapter {

    public interface Delegate {
        void onAnchorPlay(AnchorAdapter adapter, int position);

        void onAnchorSelect(AnchorAdapter adapter, int position);
    }
}
