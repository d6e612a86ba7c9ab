/*
 * Builds a GradientDrawable background for a view from its UIViewExtension styled attributes or
 * from setters. loadAttributes copies the attributes into fields and then calls applyBackground,
 * which makes a fresh drawable with a gradient or color state fill, corners chosen by a bit mask,
 * an alpha, and an optional solid or dashed stroke, and sets it on the view. Nothing is drawn
 * unless hasBackground is true. The setters only change fields, so applyBackground must be called
 * again for them to show.
 */
package app.viewutil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenlador.uikit.R;

import theme.colors.ThemeColors;

public final class ShapeBackground {
    public final View view;
    /**
     * Radius in pixels; it only takes effect while cornerMask is above 0.
     */
    public int cornerRadius = 0;
    public int cornerMask = 0;
    public int borderWidth = 0;
    public int dashGap = 0;
    public int dashLength = 0;
    /**
     * The border colors are nullable, so null means the attribute was not given, unlike the
     * background state colors, which start at 0.
     */
    public Integer borderColor;
    public Integer borderColorPressed;
    public Integer borderColorSelected;
    public Integer borderColorDisabled;
    /**
     * Comes from the border colors attribute, or is built once in loadAttributes from borderColor
     * and its state colors.
     */
    public ColorStateList borderColors = null;
    public int backgroundColor = 0;
    public Integer backgroundColorPressed = 0;
    public Integer backgroundColorSelected = 0;
    public Integer backgroundColorDisabled = 0;
    /**
     * Built lazily from the single background colors by applyBackground and then reused;
     * setBackgroundColor clears it so the next apply rebuilds it.
     */
    public ColorStateList backgroundColors = null;
    public boolean hasBackground = false;
    /**
     * Ranges from 0 to 1 and is scaled to 0 to 255 with truncation, for example 0.5 gives 127.
     */
    public float backgroundAlpha = 1;
    public boolean gradientEnabled = false;
    /**
     * Passed unchanged to GradientDrawable.setGradientType, so it uses that class's linear, radial
     * and sweep constants.
     */
    public int gradientType = 0;
    public GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    public int gradientStartColor = 0;
    public int gradientEndColor = 0;

    public ShapeBackground(View view) {
        this.view = view;
    }

    public final void applyBackground() {
        // Returns without touching the view, so any background it already has stays in place.
        if (!hasBackground) {
            return;
        }

        GradientDrawable backgroundDrawable = new GradientDrawable();

        // background
        if (gradientEnabled) {
            backgroundDrawable.setGradientType(gradientType);
            backgroundDrawable.setOrientation(gradientOrientation);
            backgroundDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});
        } else {
            // Once cached, later changes to the pressed, selected or disabled colors do not show
            // until backgroundColors is reset to null.
            if (backgroundColors == null) {
                backgroundColors = ThemeColors.createColorStateList(
                        backgroundColor, backgroundColorPressed, backgroundColorSelected,
                        backgroundColorDisabled);
            }
            backgroundDrawable.setColor(backgroundColors);
        }

        // cornerRadius: mask bits 1, 2, 4 and 8 enable the top-left, top-right, bottom-right and
        // bottom-left corners, 15 enables all
        if (cornerMask > 0 && cornerRadius > 0) {
            // 15 has all four bits set, so one uniform radius is enough.
            if (cornerMask == 15) {
                backgroundDrawable.setCornerRadius(cornerRadius);
            } else {
                final boolean hasLeftTop = (cornerMask & 1) > 0;
                final boolean hasRightTop = (cornerMask & 2) > 0;
                final boolean hasRightBottom = (cornerMask & 4) > 0;
                final boolean hasLeftBottom = (cornerMask &
                        8) > 0;
                float leftTopRadius = hasLeftTop ? cornerRadius : 0, rightTopRadius =
                        hasRightTop ? cornerRadius : 0,
                        leftBottomRadius = hasLeftBottom ? cornerRadius : 0,
                        rightBottomRadius = hasRightBottom ? cornerRadius : 0;
                // GradientDrawable takes an x and y radius per corner in the order top-left,
                // top-right, bottom-right, bottom-left; mask 5 with radius 12 gives
                // 12,12,0,0,12,12,0,0.
                final float[] radii =
                        new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                                rightBottomRadius, rightBottomRadius, leftBottomRadius,
                                leftBottomRadius};
                backgroundDrawable.setCornerRadii(radii);
            }
        }

        // alpha
        backgroundDrawable.setAlpha((int) (backgroundAlpha * 0xff));

        // border
        if (borderColors != null && borderWidth > 0) {
            // A dashed stroke needs both dash length and gap above 0; otherwise the border is
            // solid.
            if (dashLength > 0 && dashGap > 0) {
                backgroundDrawable.setStroke(borderWidth, borderColors, dashLength, dashGap);
            } else {
                backgroundDrawable.setStroke(borderWidth, borderColors);
            }
        }

        // Replaces the view's whole background with the new drawable on every call.
        view.setBackground(backgroundDrawable);
    }

    public final void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.UIViewExtension,
                defStyleAttr, 0);

        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_corner_radius)) {
            cornerRadius = attrArray.getDimensionPixelSize(R.styleable.UIViewExtension_ui_corner_radius,
                    0);
            // A positive radius rounds all four corners by default; the mask attribute is read
            // next so it can override, for example radius 8 with mask 3 rounds only the top
            // corners.
            cornerMask = cornerRadius > 0 ? 15 : 0;
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_corner_mask)) {
            this.cornerMask = attrArray.getInt(R.styleable.UIViewExtension_ui_corner_mask,
                    this.cornerMask);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_corner_radius_top_left)) {
            int topLeftRadius =
                    attrArray.getDimensionPixelSize(R.styleable.UIViewExtension_ui_corner_radius_top_left,
                            0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_corner_radius_top_right)) {
            int topRightRadius =
                    attrArray.getDimensionPixelSize(R.styleable.UIViewExtension_ui_corner_radius_top_right,
                            0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_corner_radius_bottom_left)) {
            int bottomLeftRadius =
                    attrArray.getDimensionPixelSize(R.styleable.UIViewExtension_ui_corner_radius_bottom_left,
                            0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_corner_radius_bottom_right)) {
            int bottomRightRadius =
                    attrArray.getDimensionPixelSize(R.styleable.UIViewExtension_ui_corner_radius_bottom_right,
                            0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_background_colors)) {
            hasBackground = true;
            // A list given here wins over the single background colors, because applyBackground
            // only builds a list while this is null.
            backgroundColors = attrArray.getColorStateList(R.styleable.UIViewExtension_ui_background_colors);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_background_color)) {
            hasBackground = true;
            backgroundColor = attrArray.getColor(R.styleable.UIViewExtension_ui_background_color,
                    0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_background_color_pressed)) {
            // The state colors alone do not set hasBackground; they only take effect with a base
            // color or list.
            backgroundColorPressed =
                    attrArray.getColor(R.styleable.UIViewExtension_ui_background_color_pressed, 0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_background_color_selected)) {
            backgroundColorSelected =
                    attrArray.getColor(R.styleable.UIViewExtension_ui_background_color_selected, 0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_background_color_disable)) {
            backgroundColorDisabled =
                    attrArray.getColor(R.styleable.UIViewExtension_ui_background_color_disable, 0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_background_color_alpha)) {
            backgroundAlpha = attrArray.getFloat(R.styleable.UIViewExtension_ui_background_color_alpha
                    , 1);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_border_width)) {
            borderWidth = attrArray.getDimensionPixelSize(R.styleable.UIViewExtension_ui_border_width,
                    0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_border_colors)) {
            borderColors = attrArray.getColorStateList(R.styleable.UIViewExtension_ui_border_colors);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_border_color)) {
            borderColor = attrArray.getColor(R.styleable.UIViewExtension_ui_border_color, 0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_border_color_pressed)) {
            borderColorPressed =
                    attrArray.getColor(R.styleable.UIViewExtension_ui_border_color_pressed, 0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_border_color_selected)) {
            borderColorSelected =
                    attrArray.getColor(R.styleable.UIViewExtension_ui_border_color_selected, 0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_border_color_disable)) {
            borderColorDisabled =
                    attrArray.getColor(R.styleable.UIViewExtension_ui_border_color_disable, 0);
        }
        // Runs after every border attribute is read, so all four colors go into the list; a border
        // colors attribute takes precedence.
        if (borderColor != null && borderColors == null) {
            borderColors = ThemeColors.createColorStateList(borderColor,
                    borderColorPressed, borderColorSelected, borderColorDisabled);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_border_dash_gap)) {
            dashGap = attrArray.getDimensionPixelSize(R.styleable.UIViewExtension_ui_border_dash_gap,
                    0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_border_dash_length)) {
            dashLength =
                    attrArray.getDimensionPixelSize(R.styleable.UIViewExtension_ui_border_dash_length,
                            0);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_gradient_enable)) {
            // Any value of this attribute turns the background on, even false, which still draws a
            // solid fill.
            hasBackground = true;
            gradientEnabled =
                    attrArray.getBoolean(R.styleable.UIViewExtension_ui_gradient_enable, false);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_gradient_type)) {
            gradientType =
                    attrArray.getInt(R.styleable.UIViewExtension_ui_gradient_type, gradientType);
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_gradient_orientation)) {
            final int orientationTag =
                    attrArray.getInt(R.styleable.UIViewExtension_ui_gradient_orientation, 0);
            // Each step from 0 to 7 turns the direction by 45 degrees, from top-to-bottom through
            // left-to-right to top-left-to-bottom-right; any other value keeps the previous
            // orientation, LEFT_RIGHT by default.
            switch (orientationTag) {
                case 0:
                    gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 1:
                    gradientOrientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 2:
                    gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 3:
                    gradientOrientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 4:
                    gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 5:
                    gradientOrientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 6:
                    gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 7:
                    gradientOrientation = GradientDrawable.Orientation.TL_BR;
                    break;
            }
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_gradient_start_color)) {
            gradientStartColor = attrArray.getColor(R.styleable.UIViewExtension_ui_gradient_start_color,
                    gradientStartColor);
            // A start or end color turns the gradient on by itself but does not set hasBackground,
            // so without a background or gradient-enable attribute nothing is drawn.
            gradientEnabled = true;
        }
        if (attrArray.hasValue(R.styleable.UIViewExtension_ui_gradient_end_color)) {
            gradientEndColor =
                    attrArray.getColor(R.styleable.UIViewExtension_ui_gradient_end_color,
                            gradientEndColor);
            gradientEnabled = true;
        }

        // Every value is copied into fields first, so the array can be recycled before the
        // background is built.
        attrArray.recycle();
        applyBackground();
    }

    /**
     * Replaces only the bottom padding and keeps start, top and end; a null view is ignored.
     */
    public static void setBottomPadding(final int bottomPadding, final View view) {
        if (view != null) {
            view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), bottomPadding);
        }
    }

    /**
     * Only updates fields; the new mask shows once applyBackground is called.
     */
    public final void setCornerMask(int cornerMask) {
        this.cornerMask = cornerMask;
        hasBackground = true;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        hasBackground = true;
        // Drops the cached list so the next apply builds it from the new color and the current
        // state colors, instead of reusing the old one.
        this.backgroundColors = null;
    }

}
