/*
 * Animator update listener that applies each animated int as the target view's bottom padding
 * through ShapeBackground.setBottomPadding, driving the keyboard show and hide transitions.
 */
package com.fenlador.lib.common.base;

import android.animation.ValueAnimator;
import android.view.View;

import app.viewutil.ShapeBackground;

public final class KeyboardAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final View target;

    public KeyboardAnimationListener(int mode, View target) {
        this.mode = mode;
        this.target = target;

    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
            case 1:
            default:
                // Every mode is handled the same way; the value must come from an int animator, or
                // the Integer cast fails.
                ShapeBackground.setBottomPadding((Integer) animator.getAnimatedValue(), target);
        }

    }
}
