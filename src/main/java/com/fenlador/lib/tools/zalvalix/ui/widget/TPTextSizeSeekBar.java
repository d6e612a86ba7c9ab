/*
 * Slider for text size from 30 to 100, labelled with the plain number. Its title is set in code
 * after the base init runs, and only updates marked as coming from the user reach the size
 * listener.
 */
package com.fenlador.lib.tools.zalvalix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class TPTextSizeSeekBar extends TPSeekBar {

    public OnTextSizeUpdateListener sizeListener;

    public TPTextSizeSeekBar(Context context) {
        super(context);
    }

    public TPTextSizeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TPTextSizeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        // Set after super.init, so it replaces any title read from the XML attributes.
        setTitle("字体大小");
    }

    @Override
    public final void updateValueText(boolean fromUser) {
        int textSize = getCurrentTextSize();
        setValue(String.valueOf(textSize));
        if (fromUser && sizeListener != null) {
            sizeListener.onTextSizeUpdate(textSize);
        }
    }

    public int getCurrentTextSize() {
        // Progress 50 gives 30 + 0.5 × 70 = 65; progress 0 gives 30 and progress 100 gives 100.
        return (int) (30 + getPercent() * 70);
    }

    public void setCurrentTextSize(int textSize) {
        // Inverse of getCurrentTextSize: size 65 gives 35 / 70 = 0.5, or progress 50. Sizes
        // outside 30 to 100 are clamped by setPercent.
        setPercent((textSize - 30f) / 70);
    }

    public void setOnTextSizeUpdateListener(OnTextSizeUpdateListener listener) {
        this.sizeListener = listener;
    }

    public interface OnTextSizeUpdateListener {
        void onTextSizeUpdate(int size);
    }
}
