package text;

/**
 * Text helpers of the TTS editors.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * A work title taken from its content: a phoneme or alias tag ([#word=reading#], [@word=alias#])
     * keeps its word, a pause tag ([#1000ms#]) goes, blanks trimmed, at most 20 characters.
     */
    public static String generateTitle(String content) {
        if (content == null) {
            return "";
        }
        String plain = content.replaceAll("\\[[#@](?:([^=\\]]*)=)?[^\\]]*#\\]", "$1").replaceAll("\\s+", " ").trim();
        return plain.length() > 20 ? plain.substring(0, 20) : plain;
    }
}
