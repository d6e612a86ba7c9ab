/*
 * Holds the text content of an OCR result.
 */
package com.fenlador.lib.tools.ocr.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class OcrImageData implements ProguardType {

    public String content;
}
