package com.fenlador.lib.tts.ui.input;

/**
 * Result of the phoneme picker of the accessory bar.
 */
public interface IPhonemeSetListener {
    void onPhonemeSet(String content, String display);
}
