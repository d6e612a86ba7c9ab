/*
 * Shows a linear progress bar for a single-file download with a percent label and a cancel text
 * view. It starts at 0 percent, sits at the bottom of the screen, and cannot be dismissed by the
 * usual cancel gestures.
 */
package download;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.account.listener.ActionClickListener;
import app.logging.StringUtils;
import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseDialog;
import com.fenlador.lib.common.features.download.QXDownloadProgressDialog$OnCancelListener;

public final class SingleDownloadDialog extends BaseDialog {
    public ProgressBar progressBar;
    public QXDownloadProgressDialog$OnCancelListener cancelListener;
    public TextView progressText;

    public SingleDownloadDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.qx_download_progress_dialog_v2;
    }

    @Override
    public final void onInitView(View view, Bundle bundle) {
        progressBar = (ProgressBar) findViewById(R.id.download_progress_bar);
        progressText = (TextView) findViewById(R.id.download_progress_tv);
        ((TextView) findViewById(R.id.download_cancel_tv)).setOnClickListener(new ActionClickListener(this, 9));
        // Fills both the bar and the label with 0 as soon as the views exist.
        updateProgress(0, true);
    }

    @Override
    public final int getGravity() {
        // 80 equals Gravity.BOTTOM, which places the dialog at the bottom edge.
        return 80;
    }

    /**
     * For 42 the label reads "42%"; passing false moves only the bar and leaves the last text
     * shown.
     */
    public final void updateProgress(int progress, boolean showText) {
        progressBar.setProgress(progress);
        if (showText) {
            progressText.setText(StringUtils.format("%d%%", Integer.valueOf(progress)));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back and outside taps no longer dismiss the dialog, so the cancel view is the way out of
        // it.
        setCancelable(false);
    }

    public void setOnCancelListener(QXDownloadProgressDialog$OnCancelListener onCancelListener) {
        cancelListener = onCancelListener;
    }
}
