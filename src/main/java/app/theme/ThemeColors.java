/*
 * Provides a default mode constant of 0; the static block parses two hex colours at class load
 * without storing them.
 */
package app.theme;

import android.graphics.Color;

public abstract class ThemeColors
{
    public static final int DEFAULT_MODE = 0;

    static {
        Color.parseColor("#4AE9DB");
        Color.parseColor("#151515");
    }

}
