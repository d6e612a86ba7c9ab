/*
 * Request body for the OCR image precheck, carrying the file name and the size as a long.
 */
package com.fenlador.lib.tools.ocr.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class ImagePreCheckReq implements ProguardType {

    /**
     * 文件名
     */
    public String filename;
    /**
     * 文件大小
     */
    public long length;
}
