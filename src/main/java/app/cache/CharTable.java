package app.cache;

/**
 * Lower-case hex digits, shared by the cache helpers.
 */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
