/*
 * Holds the two progress dialogs, the single-file downloader and the multi-file state that
 * CancelListener reads and clears when the user cancels.
 */
package download;

import android.content.Context;

import com.fenlador.lib.account.ui.widget.MultiCallbackHandler;

public final class DownloadDialogHolder {
    public MultiDownloadDialog multiDialog;
    public SingleDownloadDialog singleDialog;
    public SingleFileDownloader task;
    public final Context context;
    public int mode = 0;
    public final MultiCallbackHandler dismissRunnable = new MultiCallbackHandler(this, 2);
    public final app.callback.MultiCallbackHandler cancelRunnable = new app.callback.MultiCallbackHandler(this, 26);
    /**
     * Stays null until a batch is set up elsewhere, and CancelListener checks for that.
     */
    public MultiDownloadState downloadState;

    public DownloadDialogHolder(Context context) {
        this.context = context;
    }

    /**
     * Creates the downloader on first use and returns the same instance on each later call.
     */
    public final SingleFileDownloader getTask() {
        if (task == null) {
            task = new SingleFileDownloader();
        }
        return task;
    }
}
