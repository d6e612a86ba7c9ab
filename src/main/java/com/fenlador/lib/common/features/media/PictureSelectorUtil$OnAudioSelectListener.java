/*
 * Single-method callback that receives the audio item the user selected.
 */
package com.fenlador.lib.common.features.media;

import app.media.AudioInfo;

/**
     * 选择音频回调
     */
    public interface PictureSelectorUtil$OnAudioSelectListener {
        void onAudioSelected(AudioInfo audioInfo);
    }
