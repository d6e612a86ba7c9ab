/*
 * Passes WebView load progress and page titles to one of two fragment types, chosen by the index
 * t. Index 0 means a WebDialogFragment and any other value means a QXWebFragment. The fragment
 * passed in must match the index, because each branch casts it to that type.
 */
package com.fenlador.lib.common.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public final class WebDialogChromeClient extends WebChromeClient
{
    public final Fragment fragment;

    public WebDialogChromeClient(Fragment fragment, int t)
    {
        this.t = t;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        switch (t) {
            case 0: {
                WebDialogFragment fragment = ((WebDialogFragment) this.fragment);
                fragment.progressBar.setProgress(newProgress);
                // At 100 the load counts as done: the progress bar is hidden and any
                // pull-to-refresh spinner is stopped. Any lower value keeps the bar visible, so a
                // load started by a refresh shows it again.
                if (newProgress >= 100) {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    fragment.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                QXWebFragment webFragment = ((QXWebFragment) this.fragment);
                webFragment.mProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    webFragment.mProgressBar.setVisibility(View.GONE);
                    webFragment.mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    webFragment.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        switch (t) {
            // Only index 1 copies the page title into the fragment's title view. Index 0, which
            // WebDialogFragment uses, keeps the title that was read from its arguments.
            case 1:
                super.onReceivedTitle(view, title);
                if (title != null) {
                    ((QXWebFragment) this.fragment).mTitleTV.setText(title);
                }
                break;
            default:
                super.onReceivedTitle(view, title);
                break;
        }
    }

    public final int t;
}
