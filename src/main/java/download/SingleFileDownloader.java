package download;

import com.fenlador.lib.common.features.download.QXDownloadRunnable$OnDownloadListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Downloads one file at a time on its own worker thread; the listener hears start, progress and
 * the outcome on the main thread.
 */
public final class SingleFileDownloader {
    public ExecutorService executor;
    public FutureTask<Object> task;

    public void download(String url, String path, QXDownloadRunnable$OnDownloadListener listener) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        FileDownloadTask downloadTask = new FileDownloadTask(url, path);
        downloadTask.setOnDownloadListener(listener);
        task = new FutureTask<Object>(downloadTask);
        executor.submit(task);
    }

    // Stops the running download; its listener hears nothing more.
    public void cancel() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }
}
