/*
 * Gives each child of a vertical RecyclerView top and bottom offsets so that the first edge gets
 * startInset, the last gets endInset, and neighbours are spacing apart. The total extra height is
 * split into an equal share per item, and each top offset shrinks by (share − spacing) per
 * position.
 */
package com.fenlador.uikit.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView纵向排列时等间距布局
 */
public final class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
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

        // 计算上下偏移值
        int top_offset = 0;
        int bottom_offset = 0;

        if (startInset == endInset) {
            // 如果前后间距相同
            final int itemHeight = (startInset * 2 + spacing * (itemCount - 1)) / itemCount;
            // With start inset 10, end inset 10, spacing 5 and 2 items, the share is 25/2 = 12.
            // Rows get (10,2) and (3,9), so the gap is 2+3 = 5 and the ends are 10 and 9 because
            // of truncation.
            top_offset = spacing * itemPos - itemHeight * itemPos + startInset;
            bottom_offset = itemHeight - top_offset;
        } else {
            // 如果前后间距不相同
            final int itemHeight = (startInset + endInset + spacing * (itemCount - 1)) / itemCount;
            top_offset = startInset + (spacing - itemHeight) * itemPos;
            bottom_offset = itemHeight - top_offset;
        }

        // 纵向排列布局
        outRect.top = top_offset;
        outRect.bottom = bottom_offset;
    }
}
