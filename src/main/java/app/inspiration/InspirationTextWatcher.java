/*
 * Single text watcher shared by three screens, with kind choosing the target type and the
 * counter's limit. Kind 0 uses the edit fragment's own limit, kind 1 a fixed 500 for the translate
 * screen, and any other kind a fixed 8000 for the TTS input. The target must match its kind, or
 * the cast throws ClassCastException.
 */
package app.inspiration;

import android.text.Editable;

import app.logging.StringUtils;
import com.google.android.material.internal.TextWatcherAdapter;
import com.fenlador.lib.tts.ui.input.TtsInputLayout;
import translate.TranslateFragment;

public final class InspirationTextWatcher extends TextWatcherAdapter {
    public final int kind;
    public final Object target;

    public InspirationTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int length = editable.length();
        switch (this.kind) {
            case 0:
                InspirationEditFragment inspirationEditFragment = (InspirationEditFragment) this.target;
                int i = InspirationEditFragment.defaultFlag;
                // Delegates so the counter uses maxLength, which can be more than 500.
                inspirationEditFragment.updateLengthText(length);
                return;
            case 1:
                ((TranslateFragment) this.target).inputLengthTv.setText(StringUtils.format("%d/%d", Integer.valueOf(length), 500));
                return;
            default:
                TtsInputLayout ttsInputLayout = (TtsInputLayout) this.target;
                // For example, 120 characters show "120/8000".
                ttsInputLayout.wordsCountView.setText(StringUtils.format("%d/%d", Integer.valueOf(length), Integer.valueOf(8000)));
                return;
        }
    }
}
