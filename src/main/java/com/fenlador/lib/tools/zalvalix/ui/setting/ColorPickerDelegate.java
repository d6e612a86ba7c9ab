/*
 * Routes item taps in a color picker's list back to that picker. The tapped position's color is
 * first shown in the picker's swatch and is then passed to the picker's listener.
 */
package com.fenlador.lib.tools.zalvalix.ui.setting;

import android.view.View;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

public final class ColorPickerDelegate implements UIRecyclerView.AdapterDelegate {

    public final TPColorPicker picker;

    public ColorPickerDelegate(TPColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(View view, int position) {
        int color = picker.adapter.getColorAt(position);
        picker.setCurrentColor(color);
        // The listener is optional, so a picker with none set still updates its swatch.
        if (picker.listener != null) {
            picker.listener.onColorSelected(color);
        }
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onDataRefresh() {

    }
}
