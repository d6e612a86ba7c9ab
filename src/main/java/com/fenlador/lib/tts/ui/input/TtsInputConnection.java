/*
 * Wraps a keyboard InputConnection so the two ways keyboards send a backspace, a DEL key event and
 * deleteSurroundingText(1, 0), first ask backspaceListener. The normal path runs only when the
 * listener returns false or is null.
 */
package com.fenlador.lib.tts.ui.input;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Passes backspaces to the listener first, so a tag is removed as a whole.
 */
public final class TtsInputConnection extends InputConnectionWrapper {
    public TtsInputConnection$BackspaceListener backspaceListener;

    public TtsInputConnection(InputConnection target, TtsInputConnection$BackspaceListener listener) {
        // true makes the wrapper mutable, so its target can be replaced later through setTarget.
        super(target, true);
        this.backspaceListener = listener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN asks the listener, so one press asks once; the matching ACTION_UP
        // passes through.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only a delete of one character before the cursor counts as a backspace; (2, 0) or a
        // forward delete goes straight to the target.
        if (beforeLength == 1 && afterLength == 0 && backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
