/*
 * Bottom-anchored progress dialog for uploads. onInitView finds the bar and the text, hooks the
 * cancel text and resets to 0%. updateProgress can be called before then and is dropped until the
 * views exist. The owner registers its cancel handler through setOnCancelListener.
 */
package oss.upload;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.account.listener.ActionClickListener;
import app.logging.StringUtils;
import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseDialog;
import com.fenlador.lib.common.features.oss.OssProgressDialog$OnCancelListener;

/**
 * Bottom dialog with the upload percentage and a cancel button.
 */
public final class UploadProgressDialog extends BaseDialog {
    public ProgressBar progressBar;
    public OssProgressDialog$OnCancelListener cancelListener;
    public TextView progressText;

    public UploadProgressDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.qx_upload_progress_dialog;
    }

    @Override
    public final void onInitView(View view, Bundle bundle) {
        progressBar = (ProgressBar) findViewById(R.id.upload_progress_bar);
        progressText = (TextView) findViewById(R.id.upload_progress_tv);
        ((TextView) findViewById(R.id.upload_cancel_tv)).setOnClickListener(new ActionClickListener(this, 11));
        // Each new view starts at 0%.
        updateProgress(0);
    }

    @Override
    public final int getGravity() {
        // 80 is Gravity.BOTTOM.
        return 80;
    }

    // Ignored until the views exist.
    public final void updateProgress(int progress) {
        // Calls made before onInitView has found the views are dropped.
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress);
        // For example, 45 shows as "45%".
        progressText.setText(StringUtils.format("%d%%", progress));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside taps do not close it, so the cancel button is the only way out
        // during an upload.
        setCancelable(false);
    }

    public void setOnCancelListener(OssProgressDialog$OnCancelListener onCancelListener) {
        cancelListener = onCancelListener;
    }
}
