/*
 * Precheck result: status code, text and an OssPolicyData.
 */
package com.fenlador.lib.tools.asr.viewmodel;

import com.fenlador.lib.common.features.oss.OssPolicyData;
import com.fenlador.lib.common.model.ProguardType;

public class AsrFilePrecheckBean implements ProguardType {
    public int status;
    public String statusText;
    public OssPolicyData policy;

    /**
     * Only status 200 counts as success; an unset 0 does not.
     */
    public boolean isSuccess() {
        return status == 200;
    }
}
