/*
 * Request body pairing the text to translate with the target language id.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

public class GptTranslateReq implements ProguardType {

    public String content;
    public Long targetLanguageId;
}
