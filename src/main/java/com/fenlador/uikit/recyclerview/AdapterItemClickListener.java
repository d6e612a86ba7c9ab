/*
 * Routes row clicks from a SelectableViewHolder into the single-choice state of its
 * SingleSelectAdapter. When selection is off, the click goes straight to the delegate. When it is
 * on, the old row is cleared through updateSelection, the new index is stored, and the visible
 * holder is marked. Long clicks are accepted and ignored.
 */
package com.fenlador.uikit.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterItemClickListener implements UIRecyclerView.OnItemClickListener, UIRecyclerView.OnItemLongClickListener {
    public final SingleSelectAdapter owner;

    public AdapterItemClickListener(SingleSelectAdapter owner) {
        this.owner = owner;
    }


    @Override
    public final void onItemLongClick() {
        // 长按无默认处理
    }


    @Override
    public final void onItemClick(View itemView, int position) {
        final SingleSelectAdapter owner = this.owner;

        // 单项选择模式
        if (!owner.selectable) {
            // 普通模式
            if (owner.delegate != null)
                owner.delegate.onItemClick(itemView, position);

            return;
        }

        // 选择模式

        // 单选
        if (position == owner.selectedPosition) {
            // Tapping the row that is already selected clears the selection only when deselectable
            // is true; otherwise the tap changes nothing.
            if (owner.deselectable) {
                // 取消选中
                owner.updateSelection(position);
                owner.selectedPosition = -1;
            }

        } else {
            // 更新选中项
            owner.updateSelection(owner.selectedPosition);
            // The old row is cleared before selectedPosition is overwritten, because
            // updateSelection needs the old index. For example, moving from 2 to 5 unmarks row 2
            // first.
            owner.selectedPosition = position;

            // getAdapterPosition gives -1 for a holder without a current position; the selection
            // then ends up empty and no row is marked.
            if (position != -1) {
                final RecyclerView.ViewHolder holder = owner.recyclerView == null ? null : owner.recyclerView.findViewHolderForAdapterPosition(position);
                // The row is marked and onItemSelected fires only when the new row's holder is on
                // screen; otherwise onBindViewHolder marks it later and no selection callback is
                // sent.
                if (holder instanceof SelectableViewHolder) {
                    ((SelectableViewHolder) holder).setSelectedState(true, true);

                    // 通知代理
                    if (owner.delegate != null)
                        owner.delegate.onItemSelected(position);
                }
            }
        }
    }
}
