/*
 * Cancels the active download when the cancel action of either progress dialog fires, choosing the
 * path by kind. Kind 0 stops the multi-file batch held in the owner's MultiDownloadState, and any
 * other kind cancels the owner's single-file downloader. Both paths then dismiss the matching
 * dialog and show a toast.
 */
package download;

import app.logging.ToastUtils;
import com.fenlador.lib.common.features.download.QXDownloadProgressDialog$OnCancelListener;
import com.fenlador.lib.common.features.download.QXMultiDownloadProgressDialog$OnCancelListener;
import com.fenlador.lib.common.features.download.QXMultiDownloader$OnMultiDownloadListener;

import java.util.concurrent.FutureTask;

public final class CancelListener implements QXMultiDownloadProgressDialog$OnCancelListener, QXDownloadProgressDialog$OnCancelListener {

    public final int kind;

    public final DownloadDialogHolder owner;

    public CancelListener(DownloadDialogHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        int i = this.kind;
        DownloadDialogHolder holder = this.owner;
        switch (i) {
            case 0: {
                // The state may still be null if no batch was ever started, in which case only the
                // dialog is dismissed.
                MultiDownloadState state = holder.downloadState;
                if (state != null) {
                    // The flag is set before the running item is interrupted, so
                    // MultiDownloadState.startNext returns early instead of submitting the next
                    // URL. Nothing here sets it back to false.
                    state.cancelled = true;
                    FutureTask<Object> f = state.task;
                    if (f != null) {
                        // Passing true interrupts the worker thread if the item is already
                        // running, not only one that has not started.
                        f.cancel(true);
                    }
                    QXMultiDownloader$OnMultiDownloadListener l = state.listener;
                    if (l != null) {
                        l.onCancelled();
                    }
                    // This clears the same fields that startNext clears when a batch finishes, but
                    // total and message are left as they were.
                    state.urls = null;
                    state.paths = null;
                    state.resultPaths = null;
                    state.index = 0;
                    state.failCount = 0;
                    state.successCount = 0;
                }
                holder.multiDialog.dismiss();
                ToastUtils.show("已取消");
                return;
            }
            default: {
                // This reads the field directly rather than calling getTask, so a downloader that
                // was never created is skipped rather than built just to be cancelled.
                SingleFileDownloader holder_d = holder.task;
                if (holder_d != null) {
                    holder_d.cancel();
                }
                holder.singleDialog.dismiss();
                ToastUtils.show("已取消");
                return;
            }
        }
    }
}
