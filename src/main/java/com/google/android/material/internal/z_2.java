package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.k0_2;

import app.logging.ListUtils;

import java.util.WeakHashMap;

/**
 * Adds system window insets to the view's relative padding on the chosen sides, then hands the
 * grown padding to an optional next listener.
 */
public final class z_2 implements ViewUtils$OnApplyWindowInsetsListener {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final ViewUtils$OnApplyWindowInsetsListener d;

    public z_2(boolean applyBottom, boolean applyStart, boolean applyEnd, com.airbnb.lottie.network.c_2 delegate) {
        this.a = applyBottom;
        this.b = applyStart;
        this.c = applyEnd;
        this.d = delegate;
    }

    @Override
    public final k0_2 b(View view, k0_2 insets, b0_2 padding) {
        if (a) {
            padding.d += insets.a();
        }
        // In right-to-left layouts start and end swap, so the start inset lands in padding.c and
        // the end inset in padding.a.
        boolean isRtl = ListUtils.isRtl(view);
        if (b) {
            if (isRtl) {
                padding.c += insets.b();
            } else {
                padding.a += insets.b();
            }
        }
        if (c) {
            if (isRtl) {
                padding.a += insets.c();
            } else {
                padding.c += insets.c();
            }
        }
        int start = padding.a;
        int top = padding.b;
        int end = padding.c;
        int bottom = padding.d;
        WeakHashMap viewMap = androidx.core.view.t.a;
        // Padding is set relative, so padding.a is the start side and padding.c the end side,
        // which matches the swap above.
        view.setPaddingRelative(start, top, end, bottom);
        ViewUtils$OnApplyWindowInsetsListener next = d;
        // The next listener receives the already increased padding; without one, the insets are
        // returned unchanged.
        return next != null ? next.b(view, insets, padding) : insets;
    }
}
