package editing;

/**
 * A selection of the TTS input: start and end offsets and the selected text.
 */
public final class SelectionRange {
    public int start;
    public int end;
    public String text;
}
