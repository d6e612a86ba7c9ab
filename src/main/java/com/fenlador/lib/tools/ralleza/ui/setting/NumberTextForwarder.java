/*
 * Relays the number text panel's size, color, visibility and spacing events to the number style
 * fragment's listener under number-prefixed names. Each method reads fragment.styleListener when
 * it fires, so events raised while no listener is set are lost, not queued.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

public final class NumberTextForwarder
        implements TCNumberTextSettingFragment.OnNumberTextChangeListener {
    public final TCNumberStyleFragment fragment;

    public NumberTextForwarder(TCNumberStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextSizeChanged(int size) {
        TCNumberStyleFragment.OnNumberStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onNumberSizeChanged(size);
    }

    @Override
    public final void onTextColorChanged(int color) {
        TCNumberStyleFragment.OnNumberStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onNumberColorChanged(color);
    }

    @Override
    public final void onVisibleChanged(boolean visible) {
        TCNumberStyleFragment.OnNumberStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onNumberVisibleChanged(visible);
    }

    @Override
    public final void onSpacingChanged(int space) {
        // Spacing only exists on the number side; the title style listener declares no spacing
        // callback.
        TCNumberStyleFragment.OnNumberStyleUpdateListener listener
                = fragment.styleListener;
        if (listener != null) listener.onNumberSpacingChanged(space);
    }
}
