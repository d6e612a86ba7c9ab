/*
 * A button that requests an SMS code when tapped, using the phone and captcha from inputSource
 * plus the business value, through ViewClickDispatcher mode 1. startCountdown hides the send
 * button, shows the time text and runs a timer for the remaining wait, measured from a last-send
 * time read from UserDefaults under a fixed key.
 */
package com.fenlador.lib.account.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlador.lib.account.R;
import com.fenlador.lib.account.api.LibAccountApis;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UITextView;

import app.account.PhoneCaptchaRequest;

/**
 * 短信验证码申请按钮
 */
public class SmsCodeRequestButton extends UIFrameLayout {

    public final LibAccountApis apis = LibAccountApis.api;
    public UITextView sendButton;
    /**
     * May stay null; it is copied as is into the request's business field.
     */
    public Integer business;
    public InputSource inputSource;
    public UITextView timeText;

    public SmsCodeCountDownTimer countDownTimer;

    public SmsCodeRequestButton(Context context) {
        super(context);
    }

    public SmsCodeRequestButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmsCodeRequestButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super.init(context, attrs, defStyleAttr);

        inflate(context, R.layout.ac_widget_sms_code_btn, this);
        sendButton = findViewById(R.id.send_btn);
        timeText = findViewById(R.id.time_tv);
        sendButton.setOnClickListener(new ViewClickDispatcher(SmsCodeRequestButton.this, 1));
    }

    public final void startCountdown(int maxTime) {
        // The limit is raised to at least 90000 ms: passing 60000 gives 90000, passing 120000
        // keeps 120000.
        maxTime = Math.max(maxTime, 90000);
        // 距上次发送的时间，最多取 maxTime
        long defaultTime = UserDefaults.longValue("qx_last_sms_code_time");
        long current = System.currentTimeMillis();
        long millis = current - defaultTime;
        millis = Math.min(millis, maxTime);
        // 剩余等待时间（发送时间在发送成功时记录）
        long remaining = Math.min(maxTime - millis, maxTime);
        // The earlier timer is cancelled first so it does not keep updating the view alongside the
        // new one.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new SmsCodeCountDownTimer(SmsCodeRequestButton.this, remaining);
        sendButton.setVisibility(View.GONE);
        timeText.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    public void setBusiness(Integer business) {
        this.business = business;
    }

    public void setInputSource(InputSource inputSource) {
        this.inputSource = inputSource;
    }

    public interface InputSource {
        PhoneCaptchaRequest getRequestParams();
    }

}
