/*
 * A FrameLayout subclass with no behaviour of its own; each of its three constructors hands its
 * arguments straight to FrameLayout.
 */
package com.fenlador.lib.tools.asr.ui.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AsrSentenceLayout extends FrameLayout {
    public AsrSentenceLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one the layout inflater calls when this view appears in XML.
     */
    public AsrSentenceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AsrSentenceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
