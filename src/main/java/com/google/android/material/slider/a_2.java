/*
 * Keeps the d_2, AttributeSet and defStyleAttr it is built with in final fields c, a and b;
 * nothing else is declared.
 */
package com.google.android.material.slider;

import android.util.AttributeSet;

public final class a_2 implements BaseSlider$TooltipDrawableFactory {
    public final d_2 c;
    public final AttributeSet a;
    public final int b;

    public a_2(d_2 slider, AttributeSet attributeSet, int defStyleAttr) {
        this.c = slider;
        this.a = attributeSet;
        b = defStyleAttr;
    }
}
