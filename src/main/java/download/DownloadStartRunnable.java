package download;

import com.fenlador.lib.common.features.download.QXDownloadRunnable$OnDownloadListener;

/**
 * Tells the download's listener, on the main thread, that the transfer has begun.
 */
public final class DownloadStartRunnable implements Runnable {
    public final FileDownloadTask task;

    public DownloadStartRunnable(FileDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        QXDownloadRunnable$OnDownloadListener l = task.listener;
        if (l != null) {
            l.onStart();
        }
    }
}
