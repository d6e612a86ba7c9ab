/*
 * Paging request whose page size defaults to 10 while page starts at 0.
 */
package com.fenlador.lib.tools.gpt.model;

import com.fenlador.lib.common.model.ProguardType;

public class ChatPromptReq implements ProguardType {

    public int page;
    public int pageSize = 10;

}
