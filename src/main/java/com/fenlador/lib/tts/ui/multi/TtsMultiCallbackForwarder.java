/*
 * Bridges three callback interfaces to one stored target, and each callback casts that target to
 * the type it needs. A fragment result expects a TtsMultiEditorFragment, a row delete expects a
 * TtsMultiVoiceAdapter, and an alert action expects a TtsMultiVoiceFragment. Any other target type
 * fails with a ClassCastException on the first call. TtsMultiVoiceAdapter builds one around itself
 * for the delete buttons of its rows.
 */
package com.fenlador.lib.tts.ui.multi;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.tts.anchors.AnchorsFragment;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import download.ProgressRunnable;
import app.logging.CommonUtils;

// Forwards fragment results, item deletions and alert actions to the wrapped target.
public final class TtsMultiCallbackForwarder implements TtsMultiVoiceAdapter$OnItemDeleteListener, FragmentResultListener, UIAlertDialog$ActionHandler {
	public final Object target;

	public TtsMultiCallbackForwarder(Object target) {
		this.target = target;
	}

	@Override // androidx.fragment.app.FragmentResultListener
	public final void onFragmentResult(String requestKey, Bundle args) {
		TtsMultiEditorFragment fragment = (TtsMultiEditorFragment) this.target;
		int index = TtsMultiEditorFragment.DEFAULT_INDEX;
		int defaultType = AnchorsFragment.DEFAULT_TYPE;
		int type = 0;
		long id = 0;
		long templateId = 0;
		// Each key is optional; a missing key leaves its value at 0.
		if(args.containsKey("anchor_type")) {
			type = args.getInt("anchor_type");
		}
		if(args.containsKey("anchor_id")) {
			id = args.getLong("anchor_id");
		}
		if(args.containsKey("template_id")) {
			templateId = args.getLong("template_id");
		}
		// Only a positive anchor id triggers work: a ProgressRunnable with the fragment and the
		// three values is posted after 200 ms. For example, a bundle holding only anchor_id = 7
		// posts with type 0 and template id 0.
		if(id > 0) {
			CommonUtils.postDelayed(200L, new ProgressRunnable(fragment, type, id, templateId, 2));
		}
	}

	@Override // com.fenlador.lib.tts.ui.multi.TtsMultiVoiceAdapter$OnItemDeleteListener
	public final void onItemDelete(int position) {
		TtsMultiVoiceAdapter adapter = (TtsMultiVoiceAdapter) this.target;
		UIRecyclerView.AdapterDelegate delegate = adapter.delegate;
		// The delete request goes to the adapter's delegate only when it implements
		// TtsMultiVoiceAdapter$Delegate, as TtsMultiAdapterActions does. Any other delegate means
		// the request is dropped.
		if(delegate instanceof TtsMultiVoiceAdapter$Delegate) {
			((TtsMultiVoiceAdapter$Delegate) delegate).onItemAction(adapter, position);
		}
	}

	@Override // com.fenlador.uikit.controller.UIAlertDialog$ActionHandler
	public final void onAction() {
		TtsMultiVoiceFragment fragment = (TtsMultiVoiceFragment) this.target;
		int requestCode = TtsMultiVoiceFragment.REQUEST_CODE;
		// The alert action closes the target fragment.
		fragment.finish();
	}
}
