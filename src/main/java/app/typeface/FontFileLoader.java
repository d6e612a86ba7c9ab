package app.typeface;

import android.graphics.Typeface;

/**
 * Loads a downloaded font file.
 */
public final class FontFileLoader {

    /**
     * A missing or unreadable file gives Typeface.DEFAULT.
     */
    public static Typeface createTypeface(String path) {
        try {
            return Typeface.createFromFile(path);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
