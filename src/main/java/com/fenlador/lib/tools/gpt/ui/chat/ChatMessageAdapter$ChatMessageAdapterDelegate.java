/*
 * Extends the recycler adapter delegate with callbacks to copy, regenerate or delete the item at a
 * given adapter position.
 */
package com.fenlador.lib.tools.gpt.ui.chat;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

public interface ChatMessageAdapter$ChatMessageAdapterDelegate extends UIRecyclerView.AdapterDelegate {

    void onItemCopy(int position);

    void onItemRegenerate(int position);

    void onItemDelete(int position);
}
