package app.ui;

/**
 * State of the spinner ring (trims, rotation, colours) driven by SpinnerAnimation and
 * ViewAnimationListener.
 */
public final class SpinnerState {
    public float startTrim;
    public float endTrim;
    public float rotation;
    public float rotationOffset;
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    public float initialStartTrim;
    public float initialEndTrim;
    public float baseRotation;
    public float arcLength;
    public float radius = 1f;
    public int[] colors = new int[]{0xFF000000};
    public int colorIndex;
    public int currentColor = 0xFF000000;
    public boolean showArrow;
}
