/*
 * Shows a bottom sheet with an input frame and an edit text, and its send button lives in the
 * dialog title bar. A caller registers an OnSendListener to receive the question. The sheet's peek
 * height is the screen height minus 88 dp.
 */
package com.fenlador.lib.tools.gpt.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.listener.ActionClickListener;
import app.logging.CommonUtils;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.controller.UIDialogTitleBar;

import display.ScreenUtils;

public class ChatInputPlusFragment extends BaseBottomSheetFragment {

    /**
     * Null until setOnSendListener is called.
     */
    public OnSendListener sendListener;

    public FrameLayout contentFrame;
    public EditText editText;

    @Override
    public final int layoutId() {
        return R.layout.gpt_chat_input_plus_fragment;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentFrame = view.findViewById(R.id.input_plus_content_fl);
        editText = view.findViewById(R.id.input_plus_edit);
    }

    @Override
    public final View viewForAdjustKeyboard() {
        return contentFrame;
    }

    @Override
    public final void bindTitleBar(UIDialogTitleBar titleBar) {
        super.bindTitleBar(titleBar);
        // The send button is looked up inside the title bar, not the content view, and is given an
        // ActionClickListener on this fragment with index 14.
        titleBar.findViewById(R.id.input_plus_send_btn).setOnClickListener(new ActionClickListener(this, 14));
    }

    public void setOnSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public final int getPeekHeight() {
        var context = getContext();
        // For example, a 2000 px screen at density 3 loses 264 px for the 88 dp, giving a peek
        // height of 1736 px.
        return ScreenUtils.getScreenHeight() - CommonUtils.dp2px(context, 88);
    }

    public interface OnSendListener {

        /**
         * Receives the question text typed in the sheet.
         */
        void onSend(String question);
    }
}
