/*
 * A FrameLayout for a splash ad that lazily creates and keeps one FlashAd object. Each constructor
 * sends its attributes through parseAttributes, which opens the QXFlashAdLayout styleable set and
 * then recycles it.
 */
package com.fenlador.lib.common.features.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.R;

import ad.FlashAd;

/**
 * @desc : 闪屏广告
 */
public class QXFlashAdLayout extends FrameLayout {
    public FlashAd flashAd;

    public QXFlashAdLayout(@NonNull Context context) {
        super(context);
        parseAttributes(context, null, 0);
    }

    public static void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QXFlashAdLayout, defStyleAttr, 0);
        if (ta.hasValue(R.styleable.QXFlashAdLayout_qx_ad_pos_id)) {
            ta.getString(R.styleable.QXFlashAdLayout_qx_ad_pos_id);
        }

        // Recycling returns the TypedArray to the shared pool, so it must not be read after this
        // call.
        ta.recycle();
    }

    public void setPositionId(String s) {

    }

    public FlashAd getTTFlashAd() {
        // Created on the first call and cached in the field, so later calls return the same object
        // unless the public field is reassigned.
        if (flashAd == null) {
            flashAd = new FlashAd();
        }
        return flashAd;
    }


    public QXFlashAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
    }

    public QXFlashAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
    }
}
