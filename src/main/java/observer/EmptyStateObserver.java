/*
 * Keeps a UIRecyclerView's empty view in step with its adapter. Every adapter change event
 * recomputes visibility from isEmpty.
 */
package observer;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

/**
 * Shows the list's empty view whenever its adapter becomes empty, and hides it otherwise.
 */
public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final UIRecyclerView recyclerView;

    public EmptyStateObserver(UIRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        // Visibility is recomputed from the whole list, not from the changed range.
        recyclerView.setEmptyViewVisible(recyclerView.isEmpty());
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Range details are ignored; every kind of change takes the same full check.
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
