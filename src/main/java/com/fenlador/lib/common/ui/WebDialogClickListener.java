/*
 * Handles the back and close buttons of WebDialogFragment, picked by the index t.
 */
package com.fenlador.lib.common.ui;

import android.view.View;

public final class WebDialogClickListener implements android.view.View.OnClickListener
{
    public final WebDialogFragment dialog;

    public WebDialogClickListener(WebDialogFragment dialog, int t)
    {
        this.t = t;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        switch (t) {
            case 0:
                // Back walks the WebView history first and dismisses the sheet only when no
                // earlier page is left. For example, after one link click the first press returns
                // to the start page and the second press dismisses.
                if (dialog.webView.canGoBack()) {
                    dialog.webView.goBack();
                } else {
                    dialog.dismiss();
                }
                break;
            case 1:
            default:
                dialog.dismiss();
                break;
        }
    }

    public final int t;
}
