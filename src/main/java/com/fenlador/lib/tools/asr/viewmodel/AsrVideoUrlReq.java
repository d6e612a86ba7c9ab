/*
 * Request holding a single field, the video share link.
 */
package com.fenlador.lib.tools.asr.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class AsrVideoUrlReq implements ProguardType {
    /**
     * 视频分享链接
     */
    public String shareUrl;
}
