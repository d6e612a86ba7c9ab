/*
 * An input row with an edit field for an image captcha and an image that, when tapped, asks
 * LibAccountApis for a new captcha through ViewClickDispatcher mode 0. The business code sent with
 * that request is read from verifyBusiness at tap time.
 */
package com.fenlador.lib.account.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenlador.lib.account.R;
import com.fenlador.lib.account.api.LibAccountApis;
import com.fenlador.uikit.widget.UIEditText;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UILinearLayout;

/**
 * 图片验证码输入框
 */
public class CaptchaInput extends UILinearLayout {

    /**
     * Business code used until setVerifyBusiness replaces it.
     */
    static final int DEFAULT_BUSINESS = 1;

    public UIEditText captchaEdit;
    public UIImageView captchaImage;

    public int verifyBusiness = DEFAULT_BUSINESS;
    public final LibAccountApis apis = LibAccountApis.api;

    public CaptchaInput(Context context) {
        super(context);
    }

    public CaptchaInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptchaInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        // The constructors only delegate to the superclass, so the child views and the click
        // handler are set up here and both view fields stay null until this runs.
        super.init(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);

        inflate(context, R.layout.account_widget_captcha_input, this);
        captchaEdit = findViewById(R.id.captcha_edit);
        captchaImage = findViewById(R.id.captcha_iv);
        captchaImage.setOnClickListener(new ViewClickDispatcher(CaptchaInput.this, 0));
    }

    public Editable getCaptchaText() {
        return captchaEdit.getText();
    }

    public void setVerifyBusiness(int verifyBusiness) {
        // Only later captcha refreshes use the new value; no request is made here.
        this.verifyBusiness = verifyBusiness;
    }

}
