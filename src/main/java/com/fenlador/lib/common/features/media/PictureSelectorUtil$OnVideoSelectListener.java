/*
 * Single-method callback that receives the video item the user selected.
 */
package com.fenlador.lib.common.features.media;

import app.media.VideoInfo;

/**
     * 选择视频回调
     */
    public interface PictureSelectorUtil$OnVideoSelectListener {
        void onVideoSelected(VideoInfo videoInfo);
    }
