/*
 * Animates a SpinnerDrawable's arc. On each frame applyTransformation receives the interpolated
 * time at, updates trim and rotation values, and invalidates the drawable so it redraws. The
 * drawable's useAlternate flag selects one of two paths, and both first call
 * SpinnerDrawable.prepareState with the time and the state.
 */
package app.ui;

import app.anim.AnimationMath;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class SpinnerAnimation extends Animation {
    public final SpinnerDrawable ring;
    public final SpinnerState state;

    public SpinnerAnimation(SpinnerDrawable ring, SpinnerState state) {
        this.ring = ring;
        this.state = state;
    }

    @Override
    public final void applyTransformation(float at, Transformation t) {
        SpinnerDrawable drawable = ring;
        SpinnerState newState;
        if (drawable.useAlternate) {
            SpinnerState state = this.state;

            SpinnerDrawable.prepareState(at, state);

            // Counts whole 0.8 steps in baseRotation plus one: 0.5 gives floor(0.625) + 1 = 1, and
            // 1.0 gives 2.
            float floor = (float) (Math.floor(state.baseRotation / 0.8F) + 1.0);
            float arcLength = (float) Math.toRadians(state.arcLength / (state.radius * 6.283185307179586));
            // Start trim moves linearly from initialStartTrim at time 0 to initialEndTrim minus
            // the arc length at time 1, while end trim stays fixed.
            float finalStartTrim = (state.initialEndTrim - arcLength - state.initialStartTrim) * at + state.initialStartTrim;
            float rotationOffset = state.baseRotation;

            newState = drawable.state;
            newState.startTrim = finalStartTrim;
            newState.endTrim = state.initialEndTrim;
            drawable.invalidateSelf();

            newState.rotationOffset = AnimationMath.interpolate(floor, rotationOffset, at, state.baseRotation);
            drawable.invalidateSelf();
        } else {
            SpinnerState state = this.state;

            float arcLength = (float) Math.toRadians(state.arcLength / (state.radius * 6.283185307179586));
            float endTrim = state.initialEndTrim;
            float startTrim = state.initialStartTrim;
            float rotationOffset = state.baseRotation;

            SpinnerDrawable.prepareState(at, state);
            // Trims are written to this animation's own state and the rotation offset to the
            // drawable's. The first half moves startTrim and the second moves endTrim, each over
            // rescaled time, so at 0.25 the interpolator gets 0.5.
            if (at <= 0.5F) {
                float startTrim1 = SpinnerDrawable.interpolator.getInterpolation(at / 0.5F) * (0.8F - arcLength) + startTrim;
                newState = this.state;
                newState.startTrim = startTrim1;
            }
            if (at > 0.5F) {
                float endTrim1 = SpinnerDrawable.interpolator.getInterpolation((at - 0.5F) / 0.5F) * (0.8F - arcLength) + endTrim;
                newState = state;
                newState.endTrim = endTrim1;
            }
            rotationOffset += 0.25F * at;
            newState = drawable.state;
            newState.rotationOffset = rotationOffset;
            drawable.invalidateSelf();

            // With counter 1 and at 0.5, rotation is 1/5 × 1080 + 108 = 324 degrees.
            drawable.rotation = (float) ((drawable.counter / 5.0F) * 1080.0F) + 216.0F * at;
            drawable.invalidateSelf();
        }
    }
}
