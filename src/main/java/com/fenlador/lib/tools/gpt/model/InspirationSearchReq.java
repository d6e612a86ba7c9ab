/*
 * Paging request that starts at page 1 with 30 items per page.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

public class InspirationSearchReq implements ProguardType {

    public int page = 1;
    public int pageSize = 30;
}
