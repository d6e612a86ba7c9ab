package com.fenlador.uikit.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UIRefreshLayout extends SmartRefreshLayout {
    public UIRefreshLayout(Context context) {
        super(context);
    }

    public UIRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any direct UIRecyclerView child is linked to this layout so its refresh helpers can reach
     * it; onViewRemoved clears the link.
     */
    @Override
    public final void onViewAdded(View child) {
        if (child instanceof UIRecyclerView) {
            ((UIRecyclerView) child).setRefreshLayout(this);
        }
    }

    @Override
    public final void onViewRemoved(View child) {
        if (child instanceof UIRecyclerView) {
            ((UIRecyclerView) child).setRefreshLayout(null);
        }
    }

    /**
     * The flag is inverted: more=true passes false.
     */
    public void setHasMoreData(boolean more) {
        setNoMoreData(!more);
    }

    /**
     * A new footer is created on every call. mEnableLoadMore is only ever turned on here: it becomes true when
     * mManualLoadMore is false and a listener is given, and an earlier true is kept.
     */
    public void setupRefreshFooter(OnLoadMoreListener listener) {
        setRefreshFooter(new UIRefreshFooter(getContext()));

        mLoadMoreListener = listener;
        mEnableLoadMore = (mEnableLoadMore || !mManualLoadMore && listener != null);
        setNoMoreData(true);
    }

    /**
     * A new header replaces the current one on every call.
     */
    public void setupRefreshHeader(OnRefreshListener listener) {
        setRefreshHeader(new UIRefreshHeader(getContext()));
        mRefreshListener = listener;
    }

}
