/*
 * Handles two click targets, chosen by kind. With kind 0 the owner is a BgmViewHolder, and a tap
 * on its play button stops or starts that cell's audio. Any other kind treats the owner as a
 * BgmSelectFragment, whose navigation-bar button returns the selected track as a fragment result
 * and navigates back.
 */
package com.fenlador.lib.tts.ui.bgm;

import android.os.Bundle;
import android.view.View;

import app.logging.StringUtils;
import app.logging.ToastUtils;
import com.fenlador.lib.tts.viewmodel.TtsBgmBean;

public final class BgmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and also fixes what owner is cast to: 0 means a BgmViewHolder,
     * anything else a BgmSelectFragment.
     */
    public final int kind;
    public final Object owner;

    public BgmClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view0) {
        switch (kind) {
            case 0 -> {
                var holder = (BgmViewHolder) owner;
                // A cell with no file path shows a toast and does nothing else.
                if (StringUtils.isEmpty(holder.audioPath)) {
                    ToastUtils.showToast("audioPath为空");
                    return;
                }

                // 停止操作
                var button = holder.playButton;
                // Button state 3 is the playing-with-progress state that BgmViewHolder sets, so a
                // tap in that state stops the shared player.
                if (button.state == 3) {
                    var audioPlayer = holder.audioPlayerProvider.getAudioPlayer();
                    audioPlayer.stop();
                }

                // 播放操作
                if (button.state == 0 ||
                        button.state == 5) {
                    // Only states 0 and 5 start playback, so taps while loading (1) or in state 2
                    // are ignored.
                    var audioPlayer = holder.audioPlayerProvider.getAudioPlayer();
                    // Passes the holder, which implements SingleAudioPlayer$AudioDelegate, as the
                    // second argument alongside its own path.
                    audioPlayer.play(holder.audioPath, holder);
                }
            }
            default -> {
                var fragment = (BgmSelectFragment) owner;
                // With no selected item, getSelectedItem gives null, and the user gets a toast
                // instead of a result.
                var currentData = (TtsBgmBean) fragment.adapter.getSelectedItem();
                if (currentData == null) {
                    ToastUtils.showToast("至少选择一个背景音乐");
                    return;
                }

                // The result bundle carries the track under the keys bgm_name and bgm_id.
                var bundle = new Bundle();
                bundle.putString("bgm_name", currentData.name);
                bundle.putInt("bgm_id", currentData.id);

                // The result is posted before leaving the screen, so it is ready when the previous
                // screen returns.
                fragment.notifyFragmentResult(bundle);
                fragment.onNavigationBackPressed();
            }
        }
    }
}
