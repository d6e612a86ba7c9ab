/*
 * One click listener class serves all six buttons of the edit fragment, with the action code fixed
 * at construction picking the behaviour. Code 0 clears the input, 1 pastes the clipboard, 2
 * applies the template, 3 stops generation, 4 copies the output, and any other code reads the
 * output aloud. Apply runs its checks first. It then switches the fragment into its generating
 * state and starts a streamed request. An InspirationApplyListener receives that request's
 * results. Stop closes the stream held in the request handler's owner field.
 */
package app.inspiration;

import android.view.View;

import app.logging.ListUtils;
import app.logging.LogUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import com.fenlador.lib.common.features.sse.EventSource;
import com.fenlador.lib.tools.gpt.model.InspirationApplyReq;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

public final class InspirationClickListener implements View.OnClickListener {
    public final int action;
    public final InspirationEditFragment fragment;

    public InspirationClickListener(InspirationEditFragment inspirationEditFragment, int i) {
        this.action = i;
        this.fragment = inspirationEditFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InspirationEditFragment inspirationEditFragment = this.fragment;
        switch (i) {
            case 0:
                inspirationEditFragment.inputEdit.setText("");
                return;
            case 1:
                // The clipboard text replaces the whole input rather than being inserted at the
                // cursor.
                inspirationEditFragment.inputEdit.setText(ListUtils.getClipboardText(view.getContext()));
                return;
            case 2:
                // The checks run in order: a missing template first, then empty input, then
                // length. Only input that passes all three is sent.
                if (inspirationEditFragment.item == null) {
                    ToastUtils.showToast("当前模版为空，无法使用");
                    return;
                } else if (inspirationEditFragment.inputEdit.isTextEmpty()) {
                    ToastUtils.showToast("输入内容不能为空");
                    return;
                } else {
                    String content = inspirationEditFragment.inputEdit.getTextString();
                    int maxLength = inspirationEditFragment.maxLength;
                    // For example, with maxLength 500 a 501-character input shows a dialog naming
                    // the 500 limit and sends nothing. Exactly 500 characters is allowed.
                    if (content.length() > maxLength) {
                        String message = StringUtils.format("输入内容不能超过%d字符", maxLength);
                        UIAlertDialog.show(inspirationEditFragment.getContext(), "温馨提示", message, (UIAlertDialog$ActionHandler) null);
                    } else {
                        InspirationApplyReq inspirationApplyReq = new InspirationApplyReq();
                        inspirationApplyReq.code = inspirationEditFragment.item.code;
                        inspirationApplyReq.content = content;
                        // Entering the generating state before sending disables the input and the
                        // apply button, so no second request can start while this one streams.
                        inspirationEditFragment.setGenerating(true);
                        inspirationEditFragment.applyRequest.sendStreamRequest("/mapi/gpt/template/apply", inspirationApplyReq, new InspirationApplyListener(inspirationEditFragment));
                    }
                    return;
                }
            case 3:
                // Owner is null when no stream is open, and then the tap does nothing.
                EventSource eventSource = (EventSource) inspirationEditFragment.applyRequest.owner;
                if (eventSource != null) {
                    eventSource.close();
                    // Clearing the owner stops a second tap from closing the same stream again.
                    inspirationEditFragment.applyRequest.owner = null;
                    return;
                }
                return;
            case 4:
                if (inspirationEditFragment.outputEdit.isTextEmpty()) {
                    ToastUtils.showToast("生成内容为空，无法复制");
                    return;
                } else {
                    ListUtils.copyToClipboard(inspirationEditFragment, inspirationEditFragment.outputEdit.getTextString());
                    return;
                }
            // This branch covers code 5 and any other value. It refuses empty output the same way
            // copy does.
            default:
                if (inspirationEditFragment.outputEdit.isTextEmpty()) {
                    ToastUtils.showToast("生成内容为空，无法复制");
                    return;
                } else {
                    LogUtils.openTts(inspirationEditFragment.self(), inspirationEditFragment.outputEdit.getTextString());
                    return;
                }
        }
    }
}
