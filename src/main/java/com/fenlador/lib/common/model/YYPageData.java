/*
 * Holds one page of results together with its page number, more-data flag and total.
 */
package com.fenlador.lib.common.model;

import java.util.ArrayList;

public class YYPageData<T> implements ProguardType {
    /** 当前页数 */
    public int page;

    /** 是否还有更多数据 */
    public boolean hasMore;

    /** 数据总量 */
    public int total;

    public ArrayList<T> list;
}
