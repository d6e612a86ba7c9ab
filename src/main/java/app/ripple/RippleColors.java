package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/**
 * Utilities for determining ripple colors given a text color.
 */
public abstract class RippleColors
{
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_PRESSED = {
            android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };
    public static final String TAG = RippleColors.class.getSimpleName();

    /**
     * Creates a ripple color state list derived from the given text colors, with doubled alpha.
     */
    public static ColorStateList createRippleColors(ColorStateList textColors) {
        // Entries are matched in order, so selected must come before the empty fallback set.
        // Otherwise the fallback would match everything.
        int[][] states = new int[2][];
        int[] colors = new int[2];
        int i = 0;

        states[i] = STATE_SELECTED;
        // Selected uses the text color for selected+pressed. Every other state uses the plain
        // pressed color.
        colors[i] = getStateColor(textColors, STATE_SELECTED_PRESSED);
        i++;
        states[i] = StateSet.NOTHING;
        colors[i] = getStateColor(textColors, STATE_PRESSED);

        return new ColorStateList(states, colors);
    }

    /**
     * Null textColors gives color 0. Alpha is doubled and capped, so 64 becomes 128 and 160
     * becomes 255 rather than 320.
     */
    public static int getStateColor(ColorStateList textColors, int[] stateSpec) {
        int textColor = 0;
        if (textColors != null) {
            textColor = textColors.getColorForState(stateSpec, textColors.getDefaultColor());
        }
        return ColorUtils.setAlphaComponent(textColor, Math.min(2 * Color.alpha(textColor), 255));
    }

    /**
     * Warns when the default color is transparent while the enabled pressed color is not.
     *
     * @param color an optional ColorStateList which may contain transparent default color
     * @return the passed ColorStateList, or a transparent one when it is null
     */
    public static ColorStateList ensureNonTransparent(ColorStateList color) {
        if (color != null) {
            // Warns only on API 27 and below. The list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0
                    && Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to"
                                + " finish ripple animations.");
            }
            return color;
        } else {
            // A null input becomes a transparent list, so callers never receive null.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    /**
     * True only when state_enabled appears together with at least one of focused, pressed or
     * hovered. An empty array gives false.
     */
    public static boolean hasEnabledActiveState(int[] stateSpec) {
        boolean hasEnabled = false, hasActive = false;
        for (int state : stateSpec) {
            if (state == android.R.attr.state_enabled) {
                hasEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasActive = true;
            }
        }
        return hasEnabled && hasActive;
    }
}
