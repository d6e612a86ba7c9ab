/*
 * A single callback for the break-time picker, the phoneme picker and the alias dialog, holding
 * the selection captured when the picker opened. Each confirmation inserts the matching tag over
 * that selection in the fragment's input layout. The text arguments are not used, since the tags
 * take their text from the stored selection, and onDelete does nothing.
 */
package com.fenlador.lib.tts.ui.multi;

import com.fenlador.lib.tts.ui.input.IBreakTimeSetListener;
import com.fenlador.lib.tts.ui.input.IPhonemeSetListener;
import com.fenlador.lib.tts.ui.input.TtsAliasDialog;

import editing.SelectionRange;

public final class SelectionSetListener implements
        IBreakTimeSetListener,
        IPhonemeSetListener,
        TtsAliasDialog.OnAliasSetListener {

    public final AccessoryListener owner;
    public final SelectionRange selection;


    /* Constructor */

    public SelectionSetListener(AccessoryListener owner, SelectionRange selection) {
        this.owner = owner;
        this.selection = selection;
    }


    /* Implement */

    @Override
    public void onPhonemeSet(String text, String phoneme) {
        this.owner.fragment.inputLayout.insertPhonemeTag(this.selection, phoneme);
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onAliasSet(String text, String alias) {
        TtsMultiEditorFragment fragment = this.owner.fragment;
        fragment.inputLayout.insertRoleTag(this.selection, alias);
        // After the alias tag is inserted, the keyboard is brought back up for the input layout.
        fragment.showKeyboard(fragment.inputLayout);
    }

    @Override
    public void onBreakTimeSet(int breakTimeMs) {
        this.owner.fragment.inputLayout.insertBreakTag(this.selection, breakTimeMs);
    }


}
