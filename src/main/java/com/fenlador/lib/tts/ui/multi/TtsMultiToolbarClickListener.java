/*
 * Runs one toolbar action of the multi-voice fragment, chosen by the actionType given at
 * construction. Save draft and submit task both turn the whole list into one speak text with
 * SpeechUtils.buildSpeakXml and take their per-voice request fields from the first item. Both then
 * fill in a title and enqueue an API call with a result handler. Save, add and submit first end
 * sort mode when it is on, so a tap while sorting only ends sorting. Reset clears the fragment's
 * title, items and workId before opening the works list.
 */
package com.fenlador.lib.tts.ui.multi;

import android.view.View;

import app.callback.MultiCallbackHandler;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import app.tts2.SpeechUtils;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import com.fenlador.lib.tts.viewmodel.TtsDraftSaveReq;
import com.fenlador.lib.tts.viewmodel.TtsTaskAddReq;
import text.ScreenUtils;

/**
 * actionType picks the action: 0 save draft, 1 toggle sort, 2 add item, 3 submit task, 4 close, 5
 * reset and show the works. Any other value opens the purchase page.
 */
public final class TtsMultiToolbarClickListener implements View.OnClickListener {
	public final TtsMultiVoiceFragment fragment;
	public final int actionType;

	public TtsMultiToolbarClickListener(final TtsMultiVoiceFragment fragment, int actionType) {
		this.actionType = actionType;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		switch(actionType) {

			case 0: { /** Save draft. */
				final int requestCode = TtsMultiVoiceFragment.REQUEST_CODE;
				final TtsMultiVoiceFragment fragment = this.fragment;
				// Saving needs a signed-in account, so requireLogin gates the whole action.
				if(QXAccountCenter.requireLogin(fragment.self())) {
					final TtsMultiVoiceAdapter adapter = fragment.adapter;
					// While sorting, this tap only ends sort mode and unselects the edit button;
					// nothing is saved on it.
					if(adapter.sortEnabled) {
						adapter.setSortMode(false);
						fragment.editButton.setSelected(false);
					} else if(adapter.isEmpty()) {
						ToastUtils.showWarning("配音内容不能为空");
					} else {
						// Per-voice request fields come from the first item; the other items
						// contribute only through the speak text.
						final TtsMultiVoiceItemData item = adapter.getItem(0);
						final String text = SpeechUtils.buildSpeakXml(adapter.items);
						// Clears any earlier error on the title field before the title is chosen.
						fragment.titleEdit.setError(null);
						final String title;
						// A blank title is replaced by one generated from the first item's
						// content. That title is also written back into the field so the user sees
						// it.
						if(StringUtils.isBlank(fragment.titleEdit.getText())) {
							title = ScreenUtils.generateTitle(adapter.getItem(0).content);
							fragment.titleEdit.setText(title);
						} else {
							title = String.valueOf(fragment.titleEdit.getText());
						}
						final TtsDraftSaveReq req = item.newDraftSaveReq();
						// The draft carries the fragment's workId, which may be null; the submit
						// path sends no workId.
						req.workId = fragment.workId;
						req.text = text;
						req.title = title;
						MultiCallbackHandler.enqueue(TtsApis.instance.saveDraft(req), true, new MultiDraftSaveHandler(fragment));
					}
				}
				break;
			}

			case 1: { /** Toggle sort mode. */
				final int requestCode1 = TtsMultiVoiceFragment.REQUEST_CODE;
				// The tapped view is the edit button, and its selected state mirrors sort mode.
				if(view.isSelected()) {
					view.setSelected(false);
					fragment.adapter.setSortMode(false);
				} else {
					view.setSelected(true);
					fragment.adapter.setSortMode(true);
					ToastUtils.showHint("【长按拖动】排序");
				}
				break;
			}

			case 2:{ /** Add voice item. */
				final TtsMultiVoiceAdapter adapter2 = fragment.adapter;
				// As with save, a tap while sorting only ends sort mode.
				if(adapter2.sortEnabled) {
					adapter2.setSortMode(false);
					fragment.editButton.setSelected(false);
				} else {
					final TtsMultiEditorFragment editor = new TtsMultiEditorFragment();
					// The new editor's result is appended to the list by
					// TtsMultiEditorResultListener.
					editor.setOnResultListener(new TtsMultiEditorResultListener(fragment));
					fragment.pushFragment(editor);
				}
				break;
			}

			case 3: { /** Create audio task. */
				final TtsMultiVoiceAdapter adapter3 = fragment.adapter;
				// The same checks as saving a draft, but without the login gate.
				if(adapter3.sortEnabled) {
					adapter3.setSortMode(false);
					fragment.editButton.setSelected(false);
				} else if(adapter3.isEmpty()) {
					ToastUtils.showWarning("配音内容不能为空");
				} else {
					final TtsMultiVoiceItemData item = adapter3.getItem(0);
					final String text = SpeechUtils.buildSpeakXml(adapter3.items);
					final String title;
					fragment.titleEdit.setError(null);
					if(StringUtils.isBlank(fragment.titleEdit.getText())) {
						title = ScreenUtils.generateTitle(adapter3.getItem(0).content);
						fragment.titleEdit.setText(title);
					} else {
						title = String.valueOf(fragment.titleEdit.getText());
					}

					final TtsTaskAddReq req = item.newTaskAddReq();
					// The request is marked version 2 and sent through addTaskV2; its handler is
					// given the fragment and the value 21.
					req.version = 2;
					req.title = title;
					req.text = text;
					MultiCallbackHandler.enqueue(TtsApis.instance.addTaskV2(req), true, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(fragment, 21));
				}
				break;
			}

			case 4: {/** Close editor. */
				final int requestCode2 = TtsMultiVoiceFragment.REQUEST_CODE;
				fragment.finish();
				break;
			}

			case 5:/** Reset editor. */
				fragment.titleEdit.setText("");
				fragment.adapter.setItems(null);
				// Clearing workId and title means a later save or reopen starts without the
				// previous work.
				fragment.workId = null;
				fragment.title = null;
				// The result dialog's "查看作品": the emptied editor stays below the works list.
				ListUtils.openWorkList(fragment.self(), null);
				break;

			default: {
				final int requestCode3 = TtsMultiVoiceFragment.REQUEST_CODE;
				// The result dialog's "立即购买" (402).
				ListUtils.openPurchasePage(fragment.self());
				break;
			}
		}
	}

}
