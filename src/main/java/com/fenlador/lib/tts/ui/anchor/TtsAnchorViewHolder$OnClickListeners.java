/*
 * Callbacks for an anchor cell's play and select taps, each given the item position.
 */
package com.fenlador.lib.tts.ui.anchor;

public interface TtsAnchorViewHolder$OnClickListeners {
    // 播放点击事件
    void onPlayClick(int position);

    // 选择点击事件
    void onSelectClick(int position);
}
