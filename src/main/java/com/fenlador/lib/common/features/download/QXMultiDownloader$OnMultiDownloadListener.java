/*
 * Callbacks for a batch of downloads: per-item start, progress and completion by index, along with
 * batch-level cancellation and all-complete notices.
 */
package com.fenlador.lib.common.features.download;

import java.util.List;

/**
 * 多个下载进度回调接口
 */
public interface QXMultiDownloader$OnMultiDownloadListener {
        void onItemStart(int index);
        void onItemProgress(int index, int progress);
        void onItemComplete(int index, int total, String filePath, List<String> filePathList);
        void onCancelled();
        void onAllComplete();
    }
