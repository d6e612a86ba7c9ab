/*
 * Reuses every download callback unchanged; it declares no methods of its own.
 */
package com.fenlador.lib.common.features.download;

public interface QXSingleDownloader$OnSingleDownloadListener extends QXDownloadRunnable$OnDownloadListener {
    }
