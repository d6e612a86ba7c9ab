/*
 * Fixed colour constants plus helpers that make theme-aware, translucent, hue-based or
 * state-dependent colours from them. getAccentColor swaps PRIMARY for the theme's colorPrimary,
 * and the createColorStateList overloads build lists whose spec order decides which colour wins.
 */
package theme.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Theme colour helpers shared by the ui kit and the screens.
 */
public final class ThemeColors {

    /**
     * The app's primary colour; getAccentColor resolves it from the theme when it has one.
     */
    public static final int PRIMARY = Color.parseColor("#4AE9DB");
    public static final int GREEN = Color.parseColor("#4AE9DB");
    public static final int GRAY = Color.parseColor("#999999");
    public static final int LIGHT_GRAY = Color.parseColor("#EEEEEE");

    public static final int colorSuccess = Color.parseColor("#34C759");
    public static final int colorProcessing = Color.parseColor("#FF9500");
    public static final int colorError = Color.parseColor("#FF3B30");
    public static final int colorIconBackground = Color.parseColor("#F2F2F7");

    private ThemeColors() {
    }

    /**
     * Returns the theme's colorPrimary when asked for PRIMARY, else the given colour.
     */
    @ColorInt
    public static int getAccentColor(Context context, @ColorInt int color) {
        // Any other value passes through untouched, so only the exact PRIMARY value triggers a
        // theme lookup.
        if (color != PRIMARY) {
            return color;
        }
        TypedValue value = new TypedValue();
        // colorPrimary is looked up by name in the app's package; 0 means no such attribute, so
        // the constant is kept.
        int attr = context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName());
        // Only a plain colour int type is accepted; other resolved types fall back to the
        // constant.
        if (attr != 0 && context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return color;
    }

    @ColorInt
    public static int withAlpha(float alpha, @ColorInt int color) {
        // For example alpha 0.5 gives round(127.5) = 128, so the top byte becomes 0x80 and the RGB
        // bits stay.
        int a = Math.round(alpha * 255);
        return (color & 0x00FFFFFF) | (a << 24);
    }

    @ColorInt
    public static int hueToColor(float hue) {
        // Hue runs 0..1 and is scaled to degrees; 0.5 gives 180.
        return Color.HSVToColor(new float[]{hue * 360f, 1f, 1f});
    }

    /**
     * Normal colour plus optional pressed, selected and disabled colours (null or 0 = not used).
     */
    public static ColorStateList createColorStateList(int normal, @Nullable Integer pressed,
                                                      @Nullable Integer selected, @Nullable Integer disabled) {
        // Zero counts as absent, so a fully transparent colour cannot be set for a state.
        int count = 1;
        boolean hasPressed = pressed != null && pressed != 0;
        boolean hasSelected = selected != null && selected != 0;
        boolean hasDisabled = disabled != null && disabled != 0;
        if (hasPressed) count++;
        if (hasSelected) count++;
        if (hasDisabled) count++;
        int[][] states = new int[count][];
        int[] colors = new int[count];
        int i = 0;
        // ColorStateList takes the first matching spec, so a disabled pressed view shows the
        // disabled colour.
        if (hasDisabled) {
            states[i] = new int[]{-android.R.attr.state_enabled};
            colors[i++] = disabled;
        }
        if (hasPressed) {
            states[i] = new int[]{android.R.attr.state_pressed};
            colors[i++] = pressed;
        }
        if (hasSelected) {
            states[i] = new int[]{android.R.attr.state_selected};
            colors[i++] = selected;
        }
        // The empty spec matches every state, so it must come last.
        states[i] = new int[]{};
        colors[i] = normal;
        return new ColorStateList(states, colors);
    }

    /**
     * Normal colour and selected colour, both colour resources.
     */
    public static ColorStateList createColorStateList(Context context, @ColorRes int normalRes, @ColorRes int selectedRes) {
        int normal = ContextCompat.getColor(context, normalRes);
        int selected = ContextCompat.getColor(context, selectedRes);
        // Selected precedes the catch-all default for the same first-match reason.
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }
}
