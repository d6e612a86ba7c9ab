/*
 * Shows a circular progress bar for a multi-file download, with a percent label and a cancel text
 * view. The cancel view gets its click handler when the view is initialised, and the listener it
 * uses is stored through setOnCancelListener.
 */
package download;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.account.listener.ActionClickListener;
import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseDialog;
import com.fenlador.lib.common.features.download.QXMultiDownloadProgressDialog$OnCancelListener;
import com.fenlador.uikit.widget.UICircleProgressBar;

public final class MultiDownloadDialog extends BaseDialog {
    /**
     * Only stored here; what fires it belongs to the click handler attached in onInitView.
     */
    public QXMultiDownloadProgressDialog$OnCancelListener cancelListener;
    public UICircleProgressBar progressBar;
    public TextView progressText;

    @Override
    public final int getLayoutId() {
        return R.layout.qx_download_progress_dialog_multi;
    }

    @Override
    public final void onInitView(View view, Bundle bundle) {
        // These ids must exist in the layout returned by getLayoutId, or the later casts and calls
        // get null views.
        progressBar = (UICircleProgressBar) findViewById(R.id.download_progress_bar);
        progressText = (TextView) findViewById(R.id.download_progress_tv);
        ((TextView) findViewById(R.id.download_cancel_tv)).setOnClickListener(new ActionClickListener(this, 10));
        // The bar takes a fraction, so 0 / 100.0f gives 0.0 and starts it empty; a percent such as
        // 50 would map to 0.5 the same way.
        progressBar.setProgress(0 / 100.0f);
    }

    public MultiDownloadDialog(Context context) {
        super(context);
    }

    public void setOnCancelListener(QXMultiDownloadProgressDialog$OnCancelListener onCancelListener) {
        cancelListener = onCancelListener;
    }
}
