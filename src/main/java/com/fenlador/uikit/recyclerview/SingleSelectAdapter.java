/*
 * Base RecyclerView adapter that keeps one selected index and applies it to SelectableViewHolder
 * rows. onBindViewHolder applies the index whenever a row is bound, while updateSelection and
 * AdapterItemClickListener change visible rows directly through the attached RecyclerView.
 * Subclasses supply createItemViewHolder and bindItem. recyclerView is set on attach and cleared
 * on detach, so direct row updates happen only while attached.
 */
package com.fenlador.uikit.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class SingleSelectAdapter extends RecyclerView.Adapter implements UIRecyclerView.OnItemDragCallback {
    public UIRecyclerView.AdapterDelegate delegate;
    public RecyclerView recyclerView;

    /**
     * 列表项可选择
     */
    public boolean selectable = false;
    /**
     * When true, tapping the selected row again clears the selection.
     */
    public boolean deselectable = true;
    /**
     * -1 means nothing is selected; it is read by bind, click and removal logic.
     */
    public int selectedPosition = -1;


    public SingleSelectAdapter() {
        new ArrayList<>();
    }


    /**
     * attachToRoot is false, so the RecyclerView adds the view itself while the parent still
     * supplies layout params.
     */
    public static View inflate2(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }


    @Override
    public void onItemMove(final int srcPosition, final int dstPosition) {
        // 默认实现
    }


    @Override
    public void onSwiped() {
        // 默认实现
    }


    /**
     * 在选择模式下单选时，更新列表
     */
    public final void updateSelection(int oSelectedPosition) {
        // -1 means there is no previous row to clear.
        if (oSelectedPosition == -1)
            return;

        // Only a holder that is currently on screen can be updated; other rows pick up the state
        // at their next bind. onDataRefresh fires only when such a holder was found.
        final RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(oSelectedPosition);
        if (holder instanceof SelectableViewHolder) {
            ((SelectableViewHolder) holder).setSelectedState(false, true);

            // 通知代理刷新
            if (delegate != null)
                delegate.onDataRefresh();
        }
    }


    public final boolean isEmpty() {
        return getItemCount() == 0;
    }


    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Adapter 实现

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectableViewHolder itemHolder = (SelectableViewHolder) holder;

        // 更新选择状态
        if (selectable)
            itemHolder.setSelectedState(position == selectedPosition, false);

        // 子类绑定数据
        bindItem(itemHolder, position);
    }


    // 由子类实现，绑定数据
    public abstract void bindItem(final SelectableViewHolder holder, final int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets two separate AdapterItemClickListener instances, one for clicks and one
        // for long clicks.
        SelectableViewHolder holder = createItemViewHolder(parent);

        // 列表项点击
        holder.setOnItemClickListener(new AdapterItemClickListener(this));
        // 列表项长点击
        holder.setOnItemLongClickListener(new AdapterItemClickListener(this));

        return holder;
    }

    public abstract SelectableViewHolder createItemViewHolder(ViewGroup parent);


    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
