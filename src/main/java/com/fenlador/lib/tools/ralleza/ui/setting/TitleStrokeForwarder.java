/*
 * Relays title stroke width and color events to the title style fragment's listener. The method
 * names are the same on both sides, so values pass through unchanged, and events are dropped while
 * no listener is set.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

public final class TitleStrokeForwarder
        implements TCTitleStrokeSettingFragment.OnStrokeUpdateListener {
    public final TCTitleStyleFragment fragment;

    public TitleStrokeForwarder(TCTitleStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStrokeWidthChanged(int width) {
        // Read on every call, so a listener set after registration still gets later events.
        TCTitleStyleFragment.OnTitleStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onStrokeWidthChanged(width);
    }

    @Override
    public final void onStrokeColorChanged(int color) {
        TCTitleStyleFragment.OnTitleStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onStrokeColorChanged(color);
    }
}
