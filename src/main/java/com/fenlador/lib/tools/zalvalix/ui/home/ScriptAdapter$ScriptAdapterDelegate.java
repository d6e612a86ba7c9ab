/*
 * Row callbacks for a script list, each receiving the adapter position of the row.
 */
package com.fenlador.lib.tools.zalvalix.ui.home;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

public interface ScriptAdapter$ScriptAdapterDelegate extends UIRecyclerView.AdapterDelegate {
    void onBoardClick(int position);

    void onItemDelete(int position);

    void onPipClick(int position);
}
