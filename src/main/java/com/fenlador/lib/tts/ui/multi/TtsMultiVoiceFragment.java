/*
 * Hosts the multi-voice editor screen: a title field, a list of voice items, and buttons to save,
 * sort, add and submit. onViewCreated wires each button to a TtsMultiToolbarClickListener with its
 * action type. It also attaches the adapter and its TtsMultiAdapterActions delegate. workId,
 * voiceItems and title are read when the view is created, so a caller reopening a work must set
 * them before that.
 */
package com.fenlador.lib.tts.ui.multi;

import android.os.Bundle;
import android.view.View;

import app.logging.StringUtils;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UIEditText;
import com.fenlador.uikit.widget.UITextView;

import java.util.ArrayList;

/**
 * Multi-voice text editor.
 *
 * <p>Edits a sequence of voice items, saves them as a draft or submits them as one task.
 */
public class TtsMultiVoiceFragment extends BaseKeyboardFragment {
	public static final int REQUEST_CODE = 0;
	public final TtsMultiVoiceAdapter adapter = new TtsMultiVoiceAdapter();
	public final TtsMultiAdapterActions adapterDelegate = new TtsMultiAdapterActions(this);
	public UIEditText titleEdit;
	public String title;
	public String workId;
	/**
	 * Items to preload; they are used only together with a non-empty workId.
	 */
	public ArrayList voiceItems;
	public UITextView editButton;
	public UIRecyclerView recyclerView;

	@Override
	public final int layoutId() {
		return R.layout.tts_multi_voice_fragment;
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleEdit = view.findViewById(R.id.multi_editor_title_et);
		view.findViewById(R.id.multi_editor_save_btn).setOnClickListener(new TtsMultiToolbarClickListener(this, 0));
		editButton = view.findViewById(R.id.multi_voice_edit_btn);
		editButton.setOnClickListener(new TtsMultiToolbarClickListener(this, 1));
		((UITextView)view.findViewById(R.id.multi_voice_add_btn)).setOnClickListener(new TtsMultiToolbarClickListener(this, 2));
		((UITextView)view.findViewById(R.id.multi_voice_commit_btn)).setOnClickListener(new TtsMultiToolbarClickListener(this, 3));
		recyclerView = view.findViewById(R.id.multi_voice_recycler_view);
		recyclerView.setVerticalLinear();
		recyclerView.setVerticalSpacingDp(18, true);
		recyclerView.setAdapter(adapter);
		// The delegate receives row taps and delete requests from the adapter.
		adapter.delegate = adapterDelegate;
		// Existing items are shown only when both a non-empty workId and a voiceItems list are
		// set; otherwise the list starts empty.
		if(StringUtils.isNotEmpty(workId) && voiceItems != null) {
			adapter.setItems(voiceItems);
		}
		titleEdit.setText(title);
	}

}
