/*
 * Long-press listener for a row that calls the holder's long-click listener if one is set. It then
 * returns false, so the long press is not consumed and the view's normal long-press handling still
 * runs.
 */
package com.fenlador.uikit.recyclerview;

import android.view.View;

/**
 * 列表项长按监听
 */
public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final SelectableViewHolder holder;

    public ItemLongClickHandler(SelectableViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public final boolean onLongClick(View view) {
        SelectableViewHolder holder = this.holder;
        if (holder.longClickListener != null) {
            holder.getAdapterPosition();
            holder.longClickListener.onItemLongClick();
        }

        return false;
    }
}
