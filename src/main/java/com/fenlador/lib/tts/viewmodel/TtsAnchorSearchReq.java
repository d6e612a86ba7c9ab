/*
 * Anchor search query that starts at page 1 with 20 per page, sort 1, and 0 in each of the four
 * filter fields.
 */
package com.fenlador.lib.tts.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsAnchorSearchReq implements ProguardType {
    // 页码
    public int page = 1;
    // 每页数量
    public int pageSize = 20;
    public int aiLevel = 0;
    public int sceneId = 0;
    public int languageId = 0;
    public int sex = 0;
    // 排序
    public int sort = 1;

}
