/*
 * Tracks paging state: mPage and mNextPage start at 1 and mHasMore at false, and reset restores
 * exactly these values. Only incrementNextPage advances mNextPage, one step per call, while
 * setPage sets mPage on its own.
 */
package com.fenlador.lib.common.model;

public class YYPageable implements ProguardType {
    private int mPage = 1;

    private int mNextPage = 1;

    private boolean mHasMore = false;

    public int getNextPage() {
        return mNextPage;
    }

    public int getPage() {
        return mPage;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public void incrementNextPage() {
        mNextPage++;
    }

    public void reset() {
        mPage =  1;
        mNextPage = 1;
        mHasMore = false;
    }

    public void setHasMore(boolean hasMore) {
        this.mHasMore = hasMore;
    }

    public void setPage(int page) {
        this.mPage = page;
    }
}
