/*
 * Drives the input layout's bottom padding from an animator's values on every frame. For kind 0 it
 * also pins the padding to 0 once the animation ends.
 */
package editing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.fenlador.lib.tts.ui.input.TtsInputLayout;

import app.viewutil.ShapeBackground;

/**
 * Animates the input layout's bottom padding: kind 0 collapses it (and ends at 0), kind 1 lifts
 * it above the keyboard.
 */
public final class InputAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final TtsInputLayout layout;
    public final int kind;

    public InputAnimatorListener(TtsInputLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce integers; a float animator would fail on this cast.
        ShapeBackground.setBottomPadding((int) animation.getAnimatedValue(), layout);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a cancelled collapse still leaves the
        // padding at 0.
        if (kind == 0) {
            ShapeBackground.setBottomPadding(0, layout);
        }
    }
}
