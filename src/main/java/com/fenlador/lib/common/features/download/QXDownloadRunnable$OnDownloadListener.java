/*
 * Callbacks for one download: start, integer progress updates, completion with the file path, or
 * an error message.
 */
package com.fenlador.lib.common.features.download;

/**
 * 下载回调接口
 */
public interface QXDownloadRunnable$OnDownloadListener {
        void onStart();
        void onProgress(int progress);
        void onComplete(String filePath);
        void onError(String errorMsg);
    }
