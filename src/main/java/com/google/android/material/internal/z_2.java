package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.logging.ListUtils;

/**
 * Adds system window insets to the view's relative padding on the chosen sides, then hands the
 * grown padding to an optional next listener.
 */
public final class z_2 implements ViewUtils.OnApplyWindowInsetsListener {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final ViewUtils.OnApplyWindowInsetsListener d;

    public z_2(boolean applyBottom, boolean applyStart, boolean applyEnd, com.airbnb.lottie.network.c_2 delegate) {
        this.a = applyBottom;
        this.b = applyStart;
        this.c = applyEnd;
        this.d = delegate;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        if (a) {
            padding.bottom += insets.getSystemWindowInsetBottom();
        }
        // In right-to-left layouts start and end swap, so the start inset lands in padding.end and
        // the end inset in padding.start.
        boolean isRtl = ListUtils.isRtl(view);
        if (b) {
            if (isRtl) {
                padding.end += insets.getSystemWindowInsetLeft();
            } else {
                padding.start += insets.getSystemWindowInsetLeft();
            }
        }
        if (c) {
            if (isRtl) {
                padding.start += insets.getSystemWindowInsetRight();
            } else {
                padding.end += insets.getSystemWindowInsetRight();
            }
        }
        int start = padding.start;
        int top = padding.top;
        int end = padding.end;
        int bottom = padding.bottom;
        // Padding is set relative, so padding.start is the start side and padding.end the end side,
        // which matches the swap above.
        view.setPaddingRelative(start, top, end, bottom);
        ViewUtils.OnApplyWindowInsetsListener next = d;
        // The next listener receives the already increased padding; without one, the insets are
        // returned unchanged.
        return next != null ? next.onApplyWindowInsets(view, insets, padding) : insets;
    }
}
