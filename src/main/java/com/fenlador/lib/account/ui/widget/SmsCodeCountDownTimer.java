/*
 * Counts down the SMS resend wait on a SmsCodeRequestButton, updating its time text each second
 * and restoring the send button when time runs out.
 */
package com.fenlador.lib.account.ui.widget;

import android.os.CountDownTimer;
import android.view.View;

public final class SmsCodeCountDownTimer extends CountDownTimer {
    public final SmsCodeRequestButton button;

    public SmsCodeCountDownTimer(SmsCodeRequestButton button, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds truncate, so 59_999 ms shows 59s and 4_500 shows 04s.
        long second = millisUntilFinished / 1000L;
        String buttonText = String.format("%02ds", second);
        button.timeText.setText(buttonText);
    }

    @Override
    public void onFinish() {
        button.sendButton.setVisibility(View.VISIBLE);
        button.timeText.setVisibility(View.GONE);
    }
}
