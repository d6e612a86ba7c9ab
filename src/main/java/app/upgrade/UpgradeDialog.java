/*
 * Shows the app-upgrade prompt. showUpgrade builds a non-cancelable dialog, attaches the data and
 * shows it. onInitView finds the views, fills in the version, date and change log when data is
 * present, and wires reject (kind 0) and accept (kind 1) listeners. onInitView reads upgradeData,
 * so the data must be assigned before the views are initialised, as showUpgrade does.
 */
package app.upgrade;

import app.logging.StringUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseDialog;
import com.fenlador.lib.common.features.upgrade.UpgradeData;
import com.fenlador.uikit.widget.UITextView;

public final class UpgradeDialog extends BaseDialog
{
    public UpgradeData upgradeData;
    public TextView versionTv;
    public TextView dateTv;
    public TextView logTv;
    public UITextView rejectBtn;
    public UITextView acceptBtn;

    protected UpgradeDialog() {
        super(null);
    }

    UpgradeDialog(Context context) {
        super(context);
    }

    public static void showUpgrade(Context context, UpgradeData data) {
        UpgradeDialog dialog = new UpgradeDialog(context);
        // Back presses and outside touches cannot close the dialog, so only the buttons can.
        dialog.setCancelable(false);
        dialog.upgradeData = data;
        dialog.show();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.qx_upgrade_dialog;
    }

    @Override
    public void onInitView(View root, Bundle savedBundle)
    {
        TextView nameTv;

        nameTv = root.findViewById(R.id.upgrade_name_tv);
        versionTv = root.findViewById(R.id.upgrade_version_tv);
        dateTv = root.findViewById(R.id.upgrade_date_tv);
        logTv = root.findViewById(R.id.upgrade_log_tv);
        rejectBtn = root.findViewById(R.id.upgrade_reject_btn);
        acceptBtn = root.findViewById(R.id.upgrade_accept_btn);

        if (upgradeData != null) {
            versionTv.setText(StringUtils.format("版本  v%s", upgradeData.version));
            dateTv.setText(StringUtils.format("日期  %s", upgradeData.upgradeTime));
            logTv.setText(upgradeData.details);

            // With a forced upgrade the reject button is disabled, so accept is the only way out.
            // If the URL is empty, accept shows a toast and the dialog stays open.
            if (upgradeData.forceUpgrade) {
                rejectBtn.setEnabled(false);
            }
        }

        // The reject button gets kind 0, which dismisses; the accept button gets kind 1, which
        // takes the download path.
        rejectBtn.setOnClickListener(new UpgradeDialogClickListener(this, 0));
        acceptBtn.setOnClickListener(new UpgradeDialogClickListener(this, 1));
    }
}
