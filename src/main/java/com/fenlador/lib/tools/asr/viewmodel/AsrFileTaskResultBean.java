/*
 * Holds only the task code returned for a file task.
 */
package com.fenlador.lib.tools.asr.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class AsrFileTaskResultBean implements ProguardType {
    public String taskCode;
}
