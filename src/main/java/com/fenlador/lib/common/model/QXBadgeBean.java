/*
 * Plain field holder for a badge's image and its size, text, text size and colors.
 */
package com.fenlador.lib.common.model;

public class QXBadgeBean implements ProguardType {
    public String imageUrl;
    public int imageWidth = 0;
    public int imageHeight = 0;
    public String text;
    public int textSize = 0;
    public String backgroundColor;
    public String textColor;

}
