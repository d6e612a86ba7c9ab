/*
 * Receives the choices made in the emotion, role and pitch dialogs opened by
 * TtsMultiActionDelegate and applies them to the editor that delegate holds. Pitch and role
 * changes are written straight into the editor's pendingVoice, and the affected label is
 * refreshed. An emotion choice goes through the editor's applyTemplate instead.
 */
package com.fenlador.lib.tts.ui.multi;

import com.fenlador.lib.tts.ui.editor.TtsEditorEmotionSelectDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorPitchDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorRoleDialog;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorRoleItemDTO;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import editor.EditorMenuAdapter;
import app.tts.MenuItem2;

public final class TtsMultiDialogListener implements TtsEditorEmotionSelectDialog.OnEmotionSelectListener,
		TtsEditorRoleDialog.OnRoleSelectListener, TtsEditorPitchDialog.OnConfigListener {
	public final TtsMultiActionDelegate owner;

	public TtsMultiDialogListener(final TtsMultiActionDelegate owner) {
		this.owner = owner;
	}

	@Override
	public final void onConfigChanged(final int pitch, final float speed, final int volume) {
		final TtsMultiEditorFragment editor = owner.fragment;
		final TtsMultiVoiceItemData item = editor.pendingVoice;
		// Stores all three values, then redraws the subtitle from pitchDesc() so it reflects them.
		item.pitch = pitch;
		item.volume = volume;
		item.speed = speed;
		editor.anchorSubtitleView.setText(item.pitchDesc());
	}

	@Override
	public final void onRoleSelected(final TtsAnchorRoleItemDTO role) {
		final TtsMultiEditorFragment editor = owner.fragment;
		// The role's value goes onto the voice; its name is used only for the menu label.
		editor.pendingVoice.role = role.value;
		final String name = role.name;
		// Position 1 of the menu list is taken to be the role entry: its label is replaced and
		// only that row is rebound.
		final EditorMenuAdapter menuAdapter = editor.menuAdapter;
		// A role named "default" shows the generic "role" label in the menu
		final String label = "\u9ed8\u8ba4".equalsIgnoreCase(name) ? "\u89d2\u8272" : name;
		((MenuItem2) menuAdapter.items.get(1)).setDisplayName(label);
		menuAdapter.notifyItemChanged(1);
	}


	@Override
	public final void onEmotionSelected(final TtsAnchorTemplateDTO template) {
		final TtsMultiActionDelegate owner = this.owner;
		final int currentIndex = TtsMultiEditorFragment.DEFAULT_INDEX;
		final TtsMultiEditorFragment editor = owner.fragment;
		// All handling of the chosen template is left to applyTemplate.
		editor.applyTemplate(template);
	}

}
