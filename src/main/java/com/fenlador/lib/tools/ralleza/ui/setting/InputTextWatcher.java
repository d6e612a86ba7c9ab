package com.fenlador.lib.tools.ralleza.ui.setting;

import com.google.android.material.internal.u_2;

/**
 * Forwards the whole input text on every change.
 */
public final class InputTextWatcher extends u_2 {
    public final TCSettingFragment fragment;

    public InputTextWatcher(TCSettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        TCSettingFragment.OnInputListener listener = fragment.inputListener;
        // Sends an empty string when the field has no text.
        if (listener != null) listener.onInputChanged(fragment.inputEditText.getTextOrDefault(""));
    }
}
