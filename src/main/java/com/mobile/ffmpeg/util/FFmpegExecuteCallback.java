package com.mobile.ffmpeg.util;

/**
 * Only onProgress takes an argument (the frame number), so a failure reaches the listener without
 * any details.
 */
public interface FFmpegExecuteCallback {
    void onStart();
    void onSuccess();
    void onFailure();
    void onCancel();
    void onProgress(int frame);
}
