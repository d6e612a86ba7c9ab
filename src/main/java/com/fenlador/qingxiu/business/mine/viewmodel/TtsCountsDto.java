/*
 * Holds three integer tallies for tasks, favorites and drafts, each defaulting to zero.
 */
package com.fenlador.qingxiu.business.mine.viewmodel;

import com.fenlador.lib.common.model.ProguardType;

public class TtsCountsDto implements ProguardType {
    public int taskCount;
    public int favoriteCount;
    public int draftCount;
}
