/*
 * Checks that the field is not empty, then returns its text under "text" and closes the screen.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import app.logging.StringUtils;
import app.logging.ToastUtils;

/**
 * Hands the entered text back to the requesting screen and closes the input.
 */
public final class TextInputCommitListener implements View.OnClickListener {
    public final TextInputFragment fragment;

    public TextInputCommitListener(TextInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Empty text shows a tip and keeps the screen open, with no result sent.
        if (StringUtils.isEmptyText(fragment.inputEdit.getText())) {
            ToastUtils.showTip("内容不能为空");
            return;
        }
        // The keyboard is hidden through the clicked view before the result is sent and the screen
        // finishes.
        fragment.hideKeyboard(v);
        Bundle result = new Bundle();
        // String.valueOf copies the editable's current content into a plain String.
        result.putString("text", String.valueOf(fragment.inputEdit.getText()));
        fragment.notifyFragmentResult(result);
        fragment.finish();
    }
}
