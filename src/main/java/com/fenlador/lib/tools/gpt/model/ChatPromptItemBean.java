/*
 * Public-field data holder for one prompt entry: two prompt texts, a title, a subtitle and a
 * favorite count.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

public class ChatPromptItemBean implements ProguardType {

    public String promptEn;
    public String promptZh;
    public String title;
    public String subtitle;

    public int favoriteCount;

}
