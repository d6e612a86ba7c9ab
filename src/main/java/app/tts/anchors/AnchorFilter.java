package app.tts.anchors;

/**
 * The filter sheet's committed choice, by option id (0 for none): a sex, b AI level, c scene,
 * d language.
 */
public final class AnchorFilter {
    public int a;
    public int b;
    public int c;
    public int d;
}
