/*
 * Routes upgrade-dialog clicks by kind. Kind 0 dismisses the dialog, and any other kind starts the
 * download. The download path rejects an empty URL with a toast and leaves the dialog open.
 * Otherwise it takes the last path segment of the URL as the file name, starts UpgradeService with
 * the URL and file name as extras, and then dismisses.
 */
package app.upgrade;

import app.logging.StringUtils;
import app.logging.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlador.lib.common.features.upgrade.UpgradeService;

import cn.hutool.core.util.CharUtil;

import java.util.regex.Pattern;

public final class UpgradeDialogClickListener implements View.OnClickListener
{
    public final int kind;
    public final UpgradeDialog dialog;

    public UpgradeDialogClickListener(UpgradeDialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        switch (kind)
        {
            case 0:
                onReject();
                break;
            default:
                onAccept();
                break;
        }
    }

    protected void onReject() {
        dialog.dismiss();
    }

    protected void onAccept() {
        // With an empty URL, only the toast is shown and the dialog stays on screen.
        if (StringUtils.isEmpty(dialog.upgradeData.upgradeUrl)) {
            ToastUtils.show("下载链接为空");
        } else {
            Context context = dialog.getContext();
            String url = dialog.upgradeData.upgradeUrl;
            int defaultValue = UpgradeService.DEFAULT_VALUE;
            if (StringUtils.isEmpty(url)) {
                ToastUtils.show("下载链接为空!");
            } else {
                Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|\r\n]");
                String filename;
                if (url == null) {
                    filename = null;
                } else {
                    int end = url.length();
                    if (end != 0) {
                        // ignore a trailing separator
                        int last = end - 1;
                        if (CharUtil.isFileSeparator(url.charAt(last))) {
                            end = last;
                        }
                        // search backwards for the start of the last path segment
                        int start = end - 1;
                        while (true) {
                            // Running past index 0 without meeting a separator means the whole
                            // remaining prefix is the name. A URL of just "/" ends with start and
                            // end both at 0, giving an empty name.
                            if (start <= -1) {
                                start = 0;
                                break;
                            }
                            if (CharUtil.isFileSeparator(url.charAt(start))) {
                                start++;
                                break;
                            }
                            start--;
                        }
                        filename = url.substring(start, end);
                    } else {
                        filename = url;
                    }
                }
                Intent intent;
                intent = new Intent(context, UpgradeService.class);
                // The service receives the URL and derived name under the keys download_url and
                // download_filename.
                intent.putExtra("download_url", url);
                intent.putExtra("download_filename", filename);
                context.startService(intent);
            }
            // Dismissal happens only on this branch, after the service has been started.
            dialog.dismiss();
        }
    }
}
