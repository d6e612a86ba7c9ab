/*
 * Gives each child of a horizontal RecyclerView left and right offsets so that the first edge gets
 * startInset, the last gets endInset, and neighbours are spacing apart. The total extra width is
 * split into an equal share per item, and each item's left offset shrinks by (share − spacing) per
 * position.
 */
package com.fenlador.uikit.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView横向排列时等间距布局
 */
public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    // 间距
    public int spacing = 0;

    // 起始间距
    public int startInset = 0;
    // 终点间距
    public int endInset = 0;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An empty adapter gets no offsets, which also avoids dividing by itemCount = 0.
        if (parent.getAdapter() == null || parent.getAdapter().getItemCount() < 1)
            return;

        int itemPos = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();

        // 计算左右偏移值
        int left_offset = 0;
        int right_offset = 0;

        if (startInset == endInset) {
            // 如果前后间距相同
            final int itemWidth = (startInset * 2 + spacing * (itemCount - 1)) / itemCount;
            // With both insets 8, spacing 4 and 3 items, the share is 24/3 = 8. That gives (left,
            // right) pairs of (8,0), (4,4) and (0,8), so each gap is 0+4 = 4 and 4+0 = 4, and the
            // ends are 8.
            left_offset = spacing * itemPos - itemWidth * itemPos + startInset;
            right_offset = itemWidth - left_offset;

        } else {
            // 如果前后间距不相同
            final int itemWidth = (startInset + endInset + spacing * (itemCount - 1)) / itemCount;
            left_offset = startInset + (spacing - itemWidth) * itemPos;
            right_offset = itemWidth - left_offset;
        }

        // 横向排列布局
        outRect.left = left_offset;
        outRect.right = right_offset;
    }
}
