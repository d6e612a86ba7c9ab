/*
 * An animation listener with two uses, chosen by the constructor. Variant 0 hides a view when its
 * animation ends. Variant 1 moves a spinner's state forward on each repeat. host and content hold
 * the constructor arguments as Object and are cast back for each variant. On a repeat, variant 1
 * saves the current trim and rotation as starting values, moves to the next color, and then either
 * ends a finishing pass or advances the rotation count.
 */
package com.fenlador.uikit.controller;

import android.view.View;
import android.view.animation.Animation;

import app.ui.SpinnerDrawable;
import app.ui.SpinnerState;

/**
 * 动画监听器：variant 0 在动画结束时隐藏View，variant 1 驱动加载圈的循环动画
 */
public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int variant;
    public final Object host;
    public final Object content;

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.variant) {
            case 0: {
                View container = (View) this.content;
                container.setVisibility(View.GONE);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.variant) {
            case 0: {
                return;
            }
            default: {
                SpinnerState state = (SpinnerState) this.content;
                state.startingStartTrim = state.startTrim;
                float endTrim = state.startingEndTrim = state.endTrim;
                state.startingRotation = state.rotation;
                int nextIndex = state.colorIndex + 1;
                int[] colors = state.colors;
                // The color index wraps with the modulo. For example, index 2 with three colors
                // becomes 0.
                state.currentColor = colors[state.colorIndex = nextIndex % colors.length];
                // The new start trim is the old end trim, so the next arc begins where the last
                // one ended.
                state.startTrim = endTrim;
                SpinnerDrawable spinnerDrawable = (SpinnerDrawable) host;
                // A finishing pass is cleared, the duration is set, and the arrow is hidden, with
                // a redraw only when it was showing.
                if (spinnerDrawable.finishing) {
                    spinnerDrawable.finishing = false;
                    animation.setDuration(1332L);
                    SpinnerState drawableState = spinnerDrawable.state;
                    if (drawableState.showArrow) {
                        drawableState.showArrow = false;
                        spinnerDrawable.invalidateSelf();
                    }
                } else {
                    // The count cycles through 0 to 4. For example, 4 becomes (4 + 1) % 5 = 0.
                    spinnerDrawable.rotationCount = (spinnerDrawable.rotationCount + 1.0F) % 5.0F;
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.variant) {
            case 0: {
                return;
            }
            default: {
                ((SpinnerDrawable) host).rotationCount = 0.0F;
                return;
            }
        }
    }

    public ViewAnimationListener(UINavigationFragment fragment, View view) {
        this.variant = 0;
        this.host = fragment;
        this.content = view;
    }

    public ViewAnimationListener(SpinnerDrawable drawable, SpinnerState state) {
        this.variant = 1;
        this.host = drawable;
        this.content = state;
    }
}
