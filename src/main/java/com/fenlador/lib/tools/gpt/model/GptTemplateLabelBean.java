/*
 * Holds a label's id and text plus two color strings, and converts each string to an Android color
 * int only when asked.
 */
package com.fenlador.lib.tools.gpt.model;

import android.graphics.Color;

import com.fenlador.lib.common.model.ProguardType;

public class GptTemplateLabelBean implements ProguardType {

    public long id;

    public String value;

    public String bgColor;

    public String textColor;

    /**
     * Color.parseColor throws IllegalArgumentException when the string is not a color it
     * recognizes, and parseTextColor behaves the same way.
     */
    public int parseBgColor() {
        return Color.parseColor(bgColor);
    }

    public int parseTextColor() {
        return Color.parseColor(textColor);
    }
}
