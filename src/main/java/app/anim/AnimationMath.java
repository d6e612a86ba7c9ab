package app.anim;

/**
 * Interpolation helper of the spinner animation.
 */
public final class AnimationMath {

    /**
     * start moved towards target by fraction of the distance target - base.
     */
    public static float interpolate(float target, float start, float fraction, float base) {
        return start + (target - base) * fraction;
    }
}
