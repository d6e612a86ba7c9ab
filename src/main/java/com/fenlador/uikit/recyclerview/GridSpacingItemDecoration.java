/*
 * Sets per-item offsets in a grid so that gaps between columns are equal, with or without the
 * outer edges, and adds vertical spacing per row.
 */
package com.fenlador.uikit.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @noinspection NullableProblems
 */
  public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 0;
    public int verticalSpacing = 0;
    public int spanCount = 0;
    public boolean includeEdge = true; // 包含边缘
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A spanCount of 0 is read once from a GridLayoutManager and then kept. Below 1, no
        // offsets are set.
        if(spanCount == 0 && parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        if (spanCount < 1) return;
        int position = parent.getChildAdapterPosition(view);    // item position
        int column = position % spanCount;                      // item column
        if (includeEdge) {
            // Example with spacing 30 and 3 columns: lefts are 30, 20, 10 and rights are 10, 20,
            // 30. Both edges get 30 and each inner gap is 10 + 20 = 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // 第一行设置顶部间距，每一项都设置底部间距
            if (position < spanCount)
                outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges, column 0 gets left 0 and the last column gets right 0. With the
            // numbers above, each inner gap is still 20 + 10 = 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount)
                outRect.top = verticalSpacing;
        }
    }
}
