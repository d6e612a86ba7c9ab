/*
 * Bridges the input sheet's send callback to a ChatFragment. Each sent question is wrapped in a
 * runnable and posted on the stored view one second later.
 */
package com.fenlador.lib.tools.gpt.ui.chat;

import android.view.View;

import androidx.constraintlayout.motion.widget.c0_2;

public final class DelayedSendListener implements ChatInputPlusFragment.OnSendListener {

    public final ChatFragment fragment;
    public final View view;

    public DelayedSendListener(ChatFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onSend(String question) {
        c0_2 dispatchRunnable;
        dispatchRunnable = new c0_2(8, this, question);
        // Waits 1000 ms, twice the 500 ms that ChatFragment.sendQuestion waits before its own
        // follow-up runnable.
        view.postDelayed(dispatchRunnable, 1000L);
    }
}
