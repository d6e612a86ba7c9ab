/*
 * File description for a precheck request: name plus two long values, length and duration.
 */
package com.fenlador.lib.tools.asr.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class AsrFilePrecheckReq implements ProguardType {
    public String filename;
    public long length;
    public long duration;
}
