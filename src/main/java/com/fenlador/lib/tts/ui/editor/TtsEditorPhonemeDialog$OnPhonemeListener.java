/*
 * Declares an empty public interface, so implementers need to define no methods.
 */
package com.fenlador.lib.tts.ui.editor;

public interface TtsEditorPhonemeDialog$OnPhonemeListener {

}
