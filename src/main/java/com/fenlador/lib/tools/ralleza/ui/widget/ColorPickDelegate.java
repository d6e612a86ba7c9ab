/*
 * Routes clicks from a TCColorPickBar's color list back to that bar. A clicked position becomes a
 * color, which updates the bar's swatch and reaches its listener.
 */
package com.fenlador.lib.tools.ralleza.ui.widget;

import android.view.View;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

public final class ColorPickDelegate implements UIRecyclerView.AdapterDelegate {
    public final TCColorPickBar pickBar;

    public ColorPickDelegate(TCColorPickBar pickBar) {
        this.pickBar = pickBar;
    }

    @Override
    public final void onDataRefresh() {
    }

    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The color comes from the bar's adapter. The listener is optional and is skipped when
        // unset.
        int color = pickBar.adapter.getColorAt(position);
        pickBar.setCurrentColor(color);
        if (null != pickBar.colorSelectedListener) {
            pickBar.colorSelectedListener.onColorSelected(color);
        }
    }
}
