/*
 * Forwards each text change in the setting fragment's input field to its input listener, passing
 * the field's whole current text (or "" as the default) rather than the changed span.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import com.google.android.material.internal.TextWatcherAdapter;

public final class InputTextWatcher extends TextWatcherAdapter {
    public final TCSettingFragment fragment;

    public InputTextWatcher(TCSettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        TCSettingFragment.OnInputListener listener = fragment.inputListener;
        if (listener != null) listener.onInputChanged(fragment.inputEditText.textOrDefault(""));
    }
}
