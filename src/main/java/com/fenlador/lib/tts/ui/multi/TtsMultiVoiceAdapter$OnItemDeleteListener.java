/*
 * Callback given the position of an item to delete.
 */
package com.fenlador.lib.tts.ui.multi;

interface TtsMultiVoiceAdapter$OnItemDeleteListener {

    void onItemDelete(int position);

}
