/*
 * When the TTS input loses focus and its accessory view exists, calls slideIn on that view;
 * gaining focus does nothing here.
 */
package focus;

import android.view.View;

import com.fenlador.lib.tts.ui.input.TtsInputLayout;

/**
 * Hides the keyboard accessory bar when the TTS input loses focus.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final TtsInputLayout layout;
    public final int kind;

    public InputFocusListener(TtsInputLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && layout.input.accessoryView != null) {
            layout.input.accessoryView.slideIn();
        }
    }
}
