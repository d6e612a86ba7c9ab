/*
 * Click listener set on a row view that forwards every click to the holder's dispatchClick. kind
 * records how the holder installed it; both branches act the same.
 */
package com.fenlador.uikit.recyclerview;

import android.view.View;

/**
 * 列表项点击监听
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final SelectableViewHolder holder;

    public ItemClickHandler(SelectableViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                holder.dispatchClick();
                break;
            }
            default: {
                holder.dispatchClick();
                break;
            }
        }
    }
}
