/*
 * Acts on accessory menu taps for the multi-voice editor, but only while its input has focus and
 * holds a valid selection. Cursor and selection steps, as well as the 1000 and 2000 break tags,
 * are applied at once. The HALT, phoneme and alias items instead open a picker or dialog and hand
 * it a SelectionSetListener. That listener keeps the captured selection and inserts the tag once a
 * value is chosen. onPlay hides the keyboard and then starts the audition.
 */
package com.fenlador.lib.tts.ui.multi;

import com.fenlador.lib.tts.ui.input.TtsAccessoryMenuLayout;
import com.fenlador.lib.tts.ui.input.TtsAliasDialog;
import com.fenlador.lib.tts.ui.input.TtsInput;
import com.fenlador.lib.tts.ui.input.TtsInputLayout;

import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.tts.AccessoryMenuItem;


import editing.SelectionRange;

public final class AccessoryListener implements TtsAccessoryMenuLayout.OnAccessoryListener {

    public final TtsMultiEditorFragment fragment;


    /* Constructor */

    public AccessoryListener(TtsMultiEditorFragment fragment) {
        this.fragment = fragment;
    }


    /* TtsAccessoryMenuLayout.OnAccessoryListener */

    @Override
    public void onItemClick(AccessoryMenuItem menuItem) {
        TtsMultiEditorFragment fragment = this.fragment;
        if (!fragment.inputLayout.input.isFocused()) return;

        // getSelection returns the layout's shared cache, and this same object is what the
        // SelectionSetListener instances below keep until their picker answers.
        SelectionRange selection = fragment.inputLayout.getSelection();
        // Negative indexes mean the input has no selection, so there is nothing to edit.
        if (!(selection.start >= 0 && selection.end >= 0)) return;

        switch (menuItem) {
            default:
                break;
            case SHIFT_LEFT:
                fragment.inputLayout.moveCursorLeft();
                break;
            case SHIFT_RIGHT:
                fragment.inputLayout.moveCursorRight();
                break;
            case SELECT_LEFT: {
                // extend the selection one character to the left
                TtsInputLayout layout = fragment.inputLayout;
                // Stops at 0; a selection 5..8 becomes 4..8.
                int selectionStart = layout.input.getSelectionStart();
                if (selectionStart > 0) {
                    selectionStart--;
                    TtsInput input = layout.input;
                    input.setSelection(selectionStart, input.getSelectionEnd());
                }
                break;
            }
            case SELECTION_RIGHT: {
                // extend the selection one character to the right
                TtsInputLayout layout = fragment.inputLayout;
                int selectionEnd = layout.input.getSelectionEnd();
                // Stops at the text length; a selection 5..8 in a longer text becomes 5..9.
                if (selectionEnd < layout.input.length()) {
                    TtsInput input = layout.input;
                    input.setSelection(input.getSelectionStart(), selectionEnd + 1);
                }
                break;
            }
            case HALT:
                // Nothing is inserted here: showBreakTime gets 500 and a listener whose
                // onBreakTimeSet inserts the chosen break over the captured selection.
                fragment.accessoryView.showBreakTime(500, new SelectionSetListener(this, selection));
                break;
            case HALT_1_0:
                fragment.inputLayout.insertBreakTag(selection, 1000);
                break;
            case HALT_2_0:
                fragment.inputLayout.insertBreakTag(selection, 2000);
                break;
            case PHONEME:
                // A blank selection is dropped silently, whereas the alias case below shows a
                // toast for an empty one.
                if (StringUtils.isBlank(selection.text)) return;
                fragment.accessoryView.showPhoneme(selection.text, new SelectionSetListener(this, selection));
                break;
            case ALIAS:
                if (StringUtils.isEmpty(selection.text)) {
                    ToastUtils.show("请选择需设置别名文字内容");
                    return;
                }
                TtsAliasDialog dialog = new TtsAliasDialog(fragment.requireContext());
                dialog.aliasTarget = selection.text;
                dialog.setOnAliasSetListener(new SelectionSetListener(this, selection));
                dialog.show();
                break;
        }
    }

    @Override
    public void onPlay() {
        TtsMultiEditorFragment fragment = this.fragment;
        // The keyboard is hidden before the audition starts.
        fragment.hideKeyboard(fragment.inputLayout);
        fragment.playAudition();
    }


}
