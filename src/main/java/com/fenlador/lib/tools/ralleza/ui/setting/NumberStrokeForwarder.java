/*
 * Relays stroke-panel events to the number style fragment's listener under their number-specific
 * names. Events are dropped when no style listener is set.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

public final class NumberStrokeForwarder
        implements TCTitleStrokeSettingFragment.OnStrokeUpdateListener {
    public final TCNumberStyleFragment fragment;

    public NumberStrokeForwarder(TCNumberStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStrokeWidthChanged(int width) {
        // Reads the listener on every call, so a listener set or replaced after this forwarder is
        // registered still gets later events.
        TCNumberStyleFragment.OnNumberStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onNumberStrokeWidthChanged(width);
    }

    @Override
    public final void onStrokeColorChanged(int color) {
        TCNumberStyleFragment.OnNumberStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onNumberStrokeColorChanged(color);
    }
}
