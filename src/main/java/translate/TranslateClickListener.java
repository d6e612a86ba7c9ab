/*
 * Dispatches each translate-screen button by its action number to the fragment's fields and
 * methods. The translate action checks language, emptiness and length, then switches the fragment
 * to loading and opens a streamed request whose replies go to a new TranslateCallback; the stop
 * action closes the event source kept in translateRequest.owner.
 */
package translate;

import android.view.View;

import com.fenlador.lib.common.features.sse.EventSource;
import com.fenlador.lib.tools.gpt.model.GptTranslateReq;
import com.fenlador.lib.tools.gpt.ui.translate.GptLanguagePickDialog;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

import app.logging.ListUtils;
import app.logging.LogUtils;
import app.logging.ToastUtils;

/**
 * Buttons of the translate screen: 0 picks the language, 1 clears, 2 pastes, 3 translates, 4
 * stops, 5 copies the result, 6 sends the result to the TTS editor.
 */
public final class TranslateClickListener implements View.OnClickListener {
    public final TranslateFragment fragment;
    public final int action;

    public TranslateClickListener(TranslateFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        TranslateFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                GptLanguagePickDialog dialog = new GptLanguagePickDialog();
                // The dialog opens with the current choice, and its listener stores the pick
                // through setLanguage, which also updates the label.
                dialog.selected = fragment.language;
                dialog.listener = fragment::setLanguage;
                dialog.showInChildFragment(fragment);
                break;
            }
            case 1:
                fragment.inputEdit.setText("");
                break;
            case 2:
                fragment.inputEdit.setText(ListUtils.getClipboardText(view.getContext()));
                break;
            case 3: {
                // Checks run in this order and each failure returns before any request: no
                // language, empty input, then more than 500 characters, the limit shown by the
                // fragment's 0/500 counter.
                if (fragment.language == null) {
                    ToastUtils.showToast("请选择目标语言");
                    return;
                }
                if (fragment.inputEdit.isTextEmpty()) {
                    ToastUtils.showToast("输入内容不能为空");
                    return;
                }
                String content = fragment.inputEdit.getTextString();
                if (content.length() > 500) {
                    UIAlertDialog.show(fragment.getContext(), "温馨提示", "输入内容不能超过500字符", (UIAlertDialog$ActionHandler) null);
                    return;
                }
                GptTranslateReq req = new GptTranslateReq();
                req.content = content;
                req.targetLanguageId = fragment.language.id;
                fragment.hideKeyboard();
                // Loading is set here as well as in TranslateCallback.onStart; setLoading ignores
                // the repeat, so the placeholder is written once.
                fragment.setLoading(true);
                fragment.translateRequest.sendStreamRequest("/mapi/gpt/translate", req, new TranslateCallback(fragment));
                break;
            }
            case 4: {
                EventSource eventSource = (EventSource) fragment.translateRequest.owner;
                if (eventSource != null) {
                    // owner is cleared before close, so a second stop tap finds null and does
                    // nothing.
                    fragment.translateRequest.owner = null;
                    eventSource.close();
                }
                break;
            }
            case 5:
                if (fragment.resultView.isTextEmpty()) {
                    ToastUtils.showToast("翻译内容为空，无法复制");
                } else {
                    ListUtils.copyText(fragment.getContext(), fragment.resultView.getTextString());
                }
                break;
            // Action 6, and any other number, sends the result text to the TTS editor.
            default:
                if (fragment.resultView.isTextEmpty()) {
                    ToastUtils.showToast("翻译内容为空");
                } else {
                    LogUtils.openTts(fragment.self(), fragment.resultView.getTextString());
                }
                break;
        }
    }
}
