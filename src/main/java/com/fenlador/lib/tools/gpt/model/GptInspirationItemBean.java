/*
 * Public-field data holder for one inspiration template: code, title, demo questions, icon,
 * display texts, an input limit and an attached label.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

import java.util.List;

public class GptInspirationItemBean implements ProguardType {

    public String code;
    public String title;
    /**
     * demo问题列表
     */
    public List<String> demos;
    public String icon;
    public String subtitle;
    public String placeholder;
    /**
     * Stays 0 unless the incoming data sets a limit.
     */
    public int inputMax = 0;

    public GptTemplateLabelBean label;

}
