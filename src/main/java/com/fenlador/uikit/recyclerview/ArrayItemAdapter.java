/*
 * Holds rows in an untyped ArrayList for the selection logic inherited from SingleSelectAdapter.
 * Each change to the list is followed by the matching RecyclerView notification, so getItemCount
 * stays in step with what the view shows. removeItem also shifts selectedPosition so that it keeps
 * pointing at the same item.
 */
package com.fenlador.uikit.recyclerview;

import androidx.annotation.Nullable;

import app.logging.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayItemAdapter extends SingleSelectAdapter {
    public final ArrayList items = new ArrayList();


    public ArrayItemAdapter() {
    }


    public final Object getItem(int position) {
        return ListUtils.elementAt(position, items);
    }

    @Nullable
    public final Object getSelectedItem() {
        // Returns null whenever selection mode is off, whatever selectedPosition holds.
        return selectable ? ListUtils.elementAt(selectedPosition, items) : null;
    }


    // 设置列表项
    public void setItems(List items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);

        // A full refresh is sent because the whole content may have changed.
        notifyDataSetChanged();
    }

    // 添加列表项
    public final void addItems(List items) {
        if (items != null && !items.isEmpty()) {
            final int oldCount = this.items.size();
            final int addCount = items.size();

            this.items.addAll(items);
            // Inserted rows start at the old size; with 3 existing rows and 2 new ones, the range
            // is (3, 2).
            notifyItemRangeInserted(oldCount, addCount);
        }
    }

    // 移除列表项
    public final void removeItem(int position) {
        if (position >= 0 && position < this.items.size()) {
            this.items.remove(position);
            // Removing a row above the selection shifts the selection up by one. For example, with
            // row 4 selected, removing row 2 makes the selection 3, and removing row 4 clears it
            // to -1.
            if (position < selectedPosition)
                selectedPosition--;
            else if (position == selectedPosition)
                selectedPosition = -1;
            notifyItemRemoved(position);
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////
    // Adapter 实现
    @Override
    public final int getItemCount() {
        return items.size();
    }
}
