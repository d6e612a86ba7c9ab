/*
 * Static string, timestamp, colour and geometry helpers with no shared state. The several empty
 * checks all reduce to isEmpty, and isBlank also counts whitespace-only text as empty. Number
 * formatting follows the device's default locale.
 */
package app.logging;

import androidx.core.graphics.ColorUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers shared by the whole app.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Uses the default locale, so digits and decimal marks follow the device setting.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Like the two aliases below, this is isEmpty under another name: whitespace-only text is not
     * empty here, which is what isBlank checks.
     */
    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyString(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    // Whitespace-only text counts as blank.
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    // Seconds as "mm:ss", or "h:mm:ss" from one hour on.
    public static String formatDuration(int seconds) {
        // Example: 3725 seconds gives hours 1, minutes 2, secs 5 and prints 1:02:05, while 125
        // seconds prints 02:05.
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return format("%d:%02d:%02d", hours, minutes, secs);
        }
        return format("%02d:%02d", minutes, secs);
    }

    public static String timeString() {
        // Returns a 14-digit local timestamp from year down to second, so two calls within the
        // same second return the same text. A new formatter is made on each call because
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    public static String currentTimeString() {
        return timeString();
    }

    public static boolean isColorLight(int color) {
        // Colour value 0 (fully transparent black) is treated as not light; any other colour
        // counts as light when its relative luminance is above 0.5.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    // Distance from the centre to the furthest corner of a width x height box.
    public static float maxRadius(float centerX, float centerY, float width, float height) {
        // Each hypot is the distance to one corner. Example: centre (30,40) in a 100x100 box gives
        // 50, 80.6, 92.2 and 67.1, so the result is about 92.2.
        float d1 = (float) Math.hypot(centerX, centerY);
        float d2 = (float) Math.hypot(width - centerX, centerY);
        float d3 = (float) Math.hypot(width - centerX, height - centerY);
        float d4 = (float) Math.hypot(centerX, height - centerY);
        return Math.max(Math.max(d1, d2), Math.max(d3, d4));
    }
}
