package com.fenlador.lib.tts.ui.input;

/**
 * Asked on each backspace; true means the key was handled (a whole tag was removed).
 */
public interface TtsInputConnection$BackspaceListener {
    boolean onBackspace();
}
