/*
 * Downloads a list of URLs one at a time, each to the path at the same index, on a shared
 * executor. Each startNext call submits one item and advances the index, and once the index passes
 * the last URL it reports the counts and result paths to the listener and resets. urls, paths and
 * executor must be set before the first call.
 */
package download;


import com.fenlador.lib.common.features.download.QXMultiDownloader$OnMultiDownloadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

public final class MultiDownloadState {
    public QXMultiDownloader$OnMultiDownloadListener listener;
    public ExecutorService executor;
    public boolean cancelled = false;
    public List<String> urls;
    public ArrayList<String> paths;
    public ArrayList<String> resultPaths;
    public int successCount = 0;
    public int failCount = 0;
    public int total = 0;
    public FutureTask<Object> task;

    public int index = 0;
    public String message = null;


    public final void startNext() {
        if (cancelled) {
            return;
        }
        // With three URLs, calls at index 0, 1 and 2 start downloads and the fourth call reports
        // completion.
        if (index >= urls.size()) {
            QXMultiDownloader$OnMultiDownloadListener l = listener;
            if (l != null) {
                // The success count comes first, then the number of files.
                l.onItemComplete(successCount, total, message, resultPaths);
            }
            urls = null;
            paths = null;
            resultPaths = null;
            index = 0;
            failCount = 0;
            successCount = 0;
            return;
        }
        String itemUrl = urls.get(index);
        String itemPath = paths.get(index);
        FileDownloadTask task = new FileDownloadTask(itemUrl, itemPath);
        // The listener gets the index before it is incremented, so it names the item being
        // started.
        task.setOnDownloadListener(new ItemDownloadListener(this, index));
        FutureTask<Object> currentTask = new FutureTask<Object>(task);
        executor.submit(currentTask);
        // Kept so that a cancel can interrupt the item currently running.
        this.task = currentTask;
        index++;
    }
}
