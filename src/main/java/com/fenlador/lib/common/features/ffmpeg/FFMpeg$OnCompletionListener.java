package com.fenlador.lib.common.features.ffmpeg;

/**
     * 完成回调
     */
    public interface FFMpeg$OnCompletionListener {
    }
