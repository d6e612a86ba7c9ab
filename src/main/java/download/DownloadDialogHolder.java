package download;

import android.content.Context;

import app.callback.ApiRequestHelper;
import com.airbnb.lottie.network.d_2;
import com.fenlador.lib.account.ui.widget.MultiCallbackHandler;

/**
 * Shared by both dialogs. CancelListener reads whichever dialog and task its kind selects.
 */
public final class DownloadDialogHolder {
    public MultiDownloadDialog multiDialog;
    public SingleDownloadDialog singleDialog;
    public d_2 task;
    public final Context context;
    public int mode = 0;
    public final MultiCallbackHandler dismissRunnable = new MultiCallbackHandler(this, 2);
    public final ApiRequestHelper cancelRunnable = new ApiRequestHelper(this, 26);
    public MultiDownloadState downloadState;

    public DownloadDialogHolder(Context context) {
        this.context = context;
    }

    public final d_2 getTask() {
        // Created on the first call; later calls return the same instance.
        if (task == null) {
            task = new d_2(29, null);
        }
        return task;
    }
}
