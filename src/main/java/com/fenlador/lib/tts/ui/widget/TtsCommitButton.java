/*
 * Frame holding one centred white label that reads 生成配音 until setText replaces its text.
 */
package com.fenlador.lib.tts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlador.lib.tts.R;

/**
 * Commit button of the editors: a centred label.
 */
public class TtsCommitButton extends FrameLayout {
    public final TextView textView;

    public TtsCommitButton(Context context) {
        this(context, null);
    }

    public TtsCommitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setId(R.id.commit_text_view);
        // 0xFFFFFFFF is opaque white, with alpha as the first byte of ARGB.
        textView.setTextColor(0xFFFFFFFF);
        textView.setText("生成配音");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Changes only the label's text.
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
