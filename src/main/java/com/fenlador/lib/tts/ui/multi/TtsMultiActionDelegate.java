/*
 * Turns taps on the editor's menu list into actions on the editor fragment this delegate was built
 * with. A tap looks up the MenuItem2 at the tapped position and switches on its ordinal. Depending
 * on the ordinal it opens an emotion, role or pitch dialog, a help page, or a route. Each dialog
 * gets a TtsMultiDialogListener wrapping this delegate, and that listener writes the user's choice
 * back into the editor's pendingVoice. The dialogs are seeded from pendingVoice, so it must be set
 * before a menu tap.
 */
package com.fenlador.lib.tts.ui.multi;

import android.view.View;

import com.fenlador.lib.tts.ui.editor.TtsEditorEmotionSelectDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorPitchDialog;
import com.fenlador.lib.tts.ui.editor.TtsEditorRoleDialog;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorDetailsData;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import app.tts.MenuItem2;
import navigation.FragmentNavigator;
import app.logging.ToastUtils;

/**
 * Handles clicks on the editor menu and opens the matching dialogs.
 */
public final class TtsMultiActionDelegate implements UIRecyclerView.AdapterDelegate {
	public final TtsMultiEditorFragment fragment;

	public TtsMultiActionDelegate(final TtsMultiEditorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDataRefresh() {
	}

	@Override
	public final void onItemClick(final View view, final int position) {
		final TtsMultiEditorFragment editor = fragment;
		// The list position only finds the item; which action runs is decided by the enum ordinal
		// below.
		final MenuItem2 item = (MenuItem2) editor.menuAdapter.items.get(position);
		final TtsMultiVoiceItemData voice = editor.pendingVoice;
		// Menu entries are matched by their position in MenuItem2
		switch(item.ordinal()) {

			case 0: {
				final TtsAnchorDetailsData details = editor.anchorDetails;
				// Both the details and their template list must exist; otherwise an info toast is
				// shown and no dialog opens.
				if(details == null || details.templateList == null) {
					ToastUtils.showInfo("情绪列表为空！");
					return;
				}
				final TtsEditorEmotionSelectDialog dialog = new TtsEditorEmotionSelectDialog();
				// Preselects the voice's current template so the dialog opens on it.
				dialog.selectedTemplateId = voice.templateId;
				dialog.adapter.setItems(details.templateList);
				dialog.setOnEmotionSelectListener(new TtsMultiDialogListener(this));
				dialog.showInChildFragment(editor.self());
				break;
			}

			case 1: {
				if(editor.anchorDetails == null) {
					ToastUtils.showInfo("角色列表为空！");
					return;
				}
				final TtsEditorRoleDialog dialog = new TtsEditorRoleDialog();
				// The role dialog starts with the voice's current role selected.
				dialog.selectedRole = voice.role;
				dialog.adapter.setItems(editor.anchorDetails.roleList);
				dialog.setOnRoleSelectListener(new TtsMultiDialogListener(this));
				dialog.showInChildFragment(editor.self());
				break;
			}

			case 2: {
				// The pitch dialog needs no anchor data. It is seeded with the voice's current
				// pitch, volume and speed, and hands edited values back through onConfigChanged.
				final TtsEditorPitchDialog dialog = new TtsEditorPitchDialog();
				dialog.pitch = voice.pitch;
				dialog.volume = voice.volume;
				dialog.speed = voice.speed;
				dialog.setOnConfigListener(new TtsMultiDialogListener(this));
				dialog.showInChildFragment(editor.self());
				break;
			}

			case 5:
				FragmentNavigator.openUrl(editor.self(), "https://www.ttsapp.example/help/tts/editor-app.html");
				break;
			case 6:
				FragmentNavigator.openRoute(editor.self(), "/tools/asr/home", null);
				break;
			// Ordinals 3 and 4, and any other value, do nothing here.
			default:
				break;
		}
	}

	@Override
	public final void onItemSelected(final int position) {
	}

}
