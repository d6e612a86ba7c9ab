/*
 * Single-method callback invoked when a download progress dialog is cancelled.
 */
package com.fenlador.lib.common.features.download;

public interface QXDownloadProgressDialog$OnCancelListener {
        void onCancel();
    }
