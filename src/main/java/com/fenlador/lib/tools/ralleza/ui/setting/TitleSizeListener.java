/*
 * Passes each value from the title size slider unchanged to the title text fragment's listener as
 * a size change; values are dropped while no listener is set.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import com.fenlador.lib.tools.ralleza.ui.widget.TCSizeSeekBar;

public final class TitleSizeListener
        implements TCSizeSeekBar.OnValueChangedListener {
    public final TCTitleTextSettingFragment fragment;

    public TitleSizeListener(TCTitleTextSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(int current) {
        TCTitleTextSettingFragment.OnTitleTextChangeListener listener =
                fragment.textChangeListener;
        if (listener != null) listener.onTitleSizeChanged(current);
    }
}
