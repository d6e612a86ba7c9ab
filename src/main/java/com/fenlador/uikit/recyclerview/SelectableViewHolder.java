/*
 * Base row holder whose constructor wires the item view to ItemClickHandler and
 * ItemLongClickHandler. Those handlers call back into dispatchClick and the long-click listener
 * that the adapter assigns after creation. Clicks report the adapter position current at click
 * time.
 */
package com.fenlador.uikit.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import click.ClickListenerWrapper;
import app.tts.AccessoryMenuViewHolder;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {
    public UIRecyclerView.OnItemClickListener clickListener;
    public UIRecyclerView.OnItemLongClickListener longClickListener;


    public SelectableViewHolder(View itemView) {
        super(itemView);

        // AccessoryMenuViewHolder rows get the bare handler; all other rows go through
        // ClickListenerWrapper.
        if (this instanceof AccessoryMenuViewHolder) {
            itemView.setOnClickListener(new ItemClickHandler(this, 1));
        } else {
            itemView.setOnClickListener(new ClickListenerWrapper(new ItemClickHandler(this, 0), true));
        }

        itemView.setOnLongClickListener(new ItemLongClickHandler(this));
    }


    public void dispatchClick() {
        if (clickListener != null)
            clickListener.onItemClick(this.itemView, getAdapterPosition());
    }

    /**
     * The base version only sets the view's selected flag and ignores animated; subclasses can
     * override it to draw their own state.
     */
    public void setSelectedState(boolean selected, boolean animated) {
        itemView.setSelected(selected);
    }

    public void setOnItemClickListener(UIRecyclerView.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(UIRecyclerView.OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }
}
