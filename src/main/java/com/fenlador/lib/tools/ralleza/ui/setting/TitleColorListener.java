/*
 * Forwards each color picked on the title color bar to the title text fragment's listener, reading
 * it at call time and dropping the event while it is null.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import com.fenlador.lib.tools.ralleza.ui.widget.TCColorPickBar;

public final class TitleColorListener
        implements TCColorPickBar.OnColorSelectedListener {
    public final TCTitleTextSettingFragment fragment;

    public TitleColorListener(TCTitleTextSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorSelected(int color) {
        TCTitleTextSettingFragment.OnTitleTextChangeListener listener = fragment.textChangeListener;
        if (listener != null) listener.onTitleColorChanged(color);
    }
}
