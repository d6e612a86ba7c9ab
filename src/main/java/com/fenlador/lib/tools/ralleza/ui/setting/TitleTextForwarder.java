/*
 * Relays the title text panel's color, size and visibility events to the title style fragment's
 * listener. That listener reaches the outside through TCSettingFragment.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

public final class TitleTextForwarder
        implements TCTitleTextSettingFragment.OnTitleTextChangeListener {
    public final TCTitleStyleFragment fragment;

    public TitleTextForwarder(TCTitleStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTitleColorChanged(int color) {
        // Read fresh on every call, so events raised while styleListener is null are lost, not
        // queued.
        TCTitleStyleFragment.OnTitleStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onTitleColorChanged(color);
    }

    @Override
    public final void onTitleSizeChanged(int size) {
        TCTitleStyleFragment.OnTitleStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onTitleSizeChanged(size);
    }

    @Override
    public final void onTitleVisibleChanged(boolean visible) {
        TCTitleStyleFragment.OnTitleStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onTitleVisibleChanged(visible);
    }
}
