/*
 * Forwards taps in the accessory menu list to the menu layout's listener. The tapped position
 * indexes the menu adapter's item list, and the item found there is passed on only when a listener
 * is set. Refresh and selection events are ignored.
 */
package com.fenlador.lib.tts.ui.input;

import android.view.View;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.tts.AccessoryMenuItem;

public final class AccessoryMenuDelegate implements UIRecyclerView.AdapterDelegate {

    public final TtsAccessoryMenuLayout menuLayout;


    /* Constructor */

    public AccessoryMenuDelegate(TtsAccessoryMenuLayout menu) {
        this.menuLayout = menu;
    }


    /* Implement */

    @Override
    public void onDataRefresh() {

    }

    @Override
    public void onItemClick(View v, int position) {
        TtsAccessoryMenuLayout menu = this.menuLayout;
        // The cast expects every adapter entry to be an AccessoryMenuItem.
        AccessoryMenuItem item = (AccessoryMenuItem) menu.adapter.items.get(position);
        TtsAccessoryMenuLayout.OnAccessoryListener listener = menu.listener;
        if (listener != null) listener.onItemClick(item);
    }

    @Override
    public void onItemSelected(int position) {

    }


}
