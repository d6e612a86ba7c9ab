/*
 * Delete request that names the task by its string code.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsTaskDeleteReq implements ProguardType {
    public String code;
}
