/*
 * Public-field data holder for one selectable language, with a boxed id that may be null, a value
 * and two display names.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

public class GptLanguageItemBean implements ProguardType {

    public Long id;
    public String value;
    public String displayName;
    public String englishName;
}
