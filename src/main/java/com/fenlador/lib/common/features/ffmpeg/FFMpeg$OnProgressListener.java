package com.fenlador.lib.common.features.ffmpeg;

/**
     * 过程执行回调
     */
    public interface FFMpeg$OnProgressListener {
    }
