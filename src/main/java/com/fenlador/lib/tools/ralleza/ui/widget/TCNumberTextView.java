/*
 * Stroke text view that keeps the width it is given but centers itself horizontally on centerX,
 * ignoring the left and right the parent chooses.
 */
package com.fenlador.lib.tools.ralleza.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenlador.uikit.widget.UIStrokeTextView;

public class TCNumberTextView extends UIStrokeTextView {
    public int centerX = 0;

    public TCNumberTextView(Context context) {
        super(context);
    }

    public TCNumberTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TCNumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the value only and requests no relayout, so it takes effect at the next layout pass.
     */
    public void setCenterX(int x) {
        centerX = x;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final void layout(int l, int t, int r, int b) {
        // For example, with l=0, r=100 and centerX=300, the view is laid out from 250 to 350.
        int w = r - l;
        int left = centerX - w / 2;
        int right = left + w;
        super.layout(left, t, right, b);
    }
}
