/*
 * Adapts ItemTouchHelper to UIRecyclerView.OnItemDragCallback. A long press starts a vertical
 * drag, and each move step reports the adapter positions of the dragged item and its target. Left
 * is declared as a swipe direction, but isItemViewSwipeEnabled returns false, so the helper does
 * not start swipes from touch.
 */
package com.fenlador.uikit.recyclerview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @noinspection deprecation
 */
public final class DragSwipeCallback extends ItemTouchHelper.Callback {
    public final UIRecyclerView.OnItemDragCallback callback;

    public DragSwipeCallback(UIRecyclerView.OnItemDragCallback callback) {
        this.callback = callback;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 上下方向可以拖动，向左可以滑动
        final int dragFlags =ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.LEFT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // With no callback the move is refused by returning false, so the helper does not treat
        // the item as moved.
        if (callback != null) {
            callback.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        if (callback != null) {
            final int adapterPosition = viewHolder.getAdapterPosition();

            callback.onSwiped();
        }
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // A long press on any item starts a drag limited to the up and down directions set in
        // getMovementFlags.
        return true;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }
}
