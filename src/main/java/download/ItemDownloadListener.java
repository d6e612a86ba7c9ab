package download;

import com.fenlador.lib.common.features.download.QXDownloadRunnable$OnDownloadListener;
import com.fenlador.lib.common.features.download.QXMultiDownloader$OnMultiDownloadListener;

/**
 * Listener of one file in a batch: reports "i/n" and the file's percent to the batch listener,
 * counts the outcome and starts the next file.
 */
public final class ItemDownloadListener implements QXDownloadRunnable$OnDownloadListener {
    public final MultiDownloadState state;
    public final int index;

    public ItemDownloadListener(MultiDownloadState state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public void onStart() {
        QXMultiDownloader$OnMultiDownloadListener l = state.listener;
        if (l != null) {
            // The first file brings up the batch dialog.
            if (index == 0) {
                l.onAllComplete();
            }
            l.onItemProgress(index + 1, state.total);
        }
    }

    @Override
    public void onProgress(int progress) {
        QXMultiDownloader$OnMultiDownloadListener l = state.listener;
        if (l != null) {
            l.onItemStart(progress);
        }
    }

    @Override
    public void onComplete(String filePath) {
        state.successCount++;
        if (state.resultPaths != null) {
            state.resultPaths.add(filePath);
        }
        state.startNext();
    }

    @Override
    public void onError(String errorMsg) {
        state.failCount++;
        state.message = errorMsg;
        state.startNext();
    }
}
