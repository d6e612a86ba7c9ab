/*
 * Inserts tags into the editor's text at the selection range captured when the listener was
 * created, answering the pause-length, phoneme and alias dialogs. The editor is reached through
 * the fragment field of the given AccessoryListener.
 */
package app.tts;

import editing.SelectionRange;

import com.fenlador.lib.tts.ui.input.IBreakTimeSetListener;
import com.fenlador.lib.tts.ui.input.IPhonemeSetListener;
import com.fenlador.lib.tts.ui.input.TtsAliasDialog;

public final class TtsSettingListener implements IBreakTimeSetListener, IPhonemeSetListener, TtsAliasDialog.OnAliasSetListener {
    public final AccessoryListener fragment;
    public final SelectionRange item;

    public TtsSettingListener(AccessoryListener fragment, SelectionRange item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onBreakTimeSet(int breakTime) {
        fragment.fragment.inputLayout.insertBreakTag(item, breakTime);
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onAliasSet(String name, String id) {
        TtsEditorFragment editor = fragment.fragment;
        // Only the id is inserted and the name goes unused; the keyboard is then shown again on
        // the input layout.
        editor.inputLayout.insertRoleTag(item, id);
        editor.showKeyboard(editor.inputLayout);
    }

    @Override
    public void onPhonemeSet(String content, String display) {
        fragment.fragment.inputLayout.insertPhonemeTag(item, display);
    }
}
