package text;

/**
 * Text helpers of the TTS editors.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * A work title taken from its content: tags removed, blanks trimmed, at most 20 characters.
     */
    public static String generateTitle(String content) {
        if (content == null) {
            return "";
        }
        String plain = content.replaceAll("\\[[#@][^\\]]*#\\]", "").replaceAll("\\s+", " ").trim();
        return plain.length() > 20 ? plain.substring(0, 20) : plain;
    }
}
