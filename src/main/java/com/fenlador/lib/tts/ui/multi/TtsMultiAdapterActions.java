/*
 * Reacts to the multi-voice list. A tap on a row opens that row in a TtsMultiEditorFragment, and a
 * delete request from a row asks for confirmation first. Delete requests arrive from
 * TtsMultiCallbackForwarder through onItemAction. Both paths hand follow-up work to an
 * ItemCallback that records the row position.
 */
package com.fenlador.lib.tts.ui.multi;

import android.content.Context;
import android.view.View;

import callbacks.ItemCallback;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.uikit.R;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;

/**
 * Handles item clicks and delete requests of the multi-voice list.
 */
public final class TtsMultiAdapterActions implements TtsMultiVoiceAdapter$Delegate {
	public final TtsMultiVoiceFragment fragment;

	public TtsMultiAdapterActions(final TtsMultiVoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemAction(final TtsMultiVoiceAdapter adapter, final int position) {
		final Context context = fragment.getContext();
		// The position is captured when the dialog opens; the callback runs only if the user picks
		// the delete action.
		final ItemCallback deleteCallback = new ItemCallback(adapter, position, 3);
		final UIAlertDialog dialog = new UIAlertDialog(context, null,
				"\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d\uff0c\u786e\u5b9a\u8981\u7ee7\u7eed\u5220\u9664\u5417\uff1f");
		dialog.addCancelAction();
		final AlertDialogAction deleteAction = new AlertDialogAction("\u5220\u9664", deleteCallback);
		final int ui_system_red = R.color.ui_system_red;
		// Colors the delete action with the kit's system red.
		deleteAction.textColor = UIApplication.getInstance().getResources().getColor(ui_system_red);
		dialog.addAction(deleteAction);
		dialog.show();
	}

	@Override
	public final void onItemClick(final View view, final int position) {
		final TtsMultiVoiceFragment fragment = this.fragment;
		// Row taps are ignored while sort mode is on, so dragging a row does not open the editor.
		if(!fragment.adapter.sortEnabled) {
			final TtsMultiVoiceItemData item = fragment.adapter.getItem(position);
			final TtsMultiEditorFragment editor = new TtsMultiEditorFragment();
			editor.editing = true;
			// The editor gets the value from cloneObject() rather than the list's own entry.
			// editing is set only on this path and not when adding a new item, and the result
			// callback carries the row position.
			editor.voiceItem = item.cloneObject();
			editor.setOnResultListener(new ItemCallback(this, position, 2));
			fragment.pushFragment(editor);
		}
	}

	@Override
	public final void onItemSelected(final int position) {
	}

	@Override
	public final void onDataRefresh() {
	}

}
