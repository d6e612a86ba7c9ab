package com.mobile.ffmpeg.util;

/**
 * None of these methods takes arguments, so a failure reaches the listener without any details.
 */
public interface FFmpegExecuteCallback {
    void onStart();
    void onSuccess();
    void onFailure();
    void onCancel();
}
