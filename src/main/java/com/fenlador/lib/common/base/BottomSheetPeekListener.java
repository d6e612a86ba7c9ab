/*
 * Global-layout listener that copies a view's measured height into a bottom sheet's peek height,
 * for sheets whose height is MATCH_PARENT or WRAP_CONTENT and so is only known after layout.
 */
package com.fenlador.lib.common.base;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * One-shot: removes itself on the first layout, then passes the measured height to behavior.setPeekHeight.
 * kind does not change the behavior.
 */
public final class BottomSheetPeekListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public BottomSheetPeekListener(View view, BottomSheetBehavior behavior, int kind) {
        super();
        this.kind = kind;
        this.view = view;
        this.behavior = behavior;
    }

    public final int kind;
    public final View view;
    public final BottomSheetBehavior behavior;

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
            default:
                // The listener is removed before the peek height is set, so a layout pass caused
                // by that change does not call it again.
                if (view.getViewTreeObserver() != null) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    behavior.setPeekHeight(view.getMeasuredHeight());
                }
                return;
        }
    }
}
