/*
 * WebView client shared by two fragment types, chosen by the index t in the same way as the Chrome
 * client. Index 0 casts the fragment to WebDialogFragment and any other value casts it to
 * QXWebFragment. URL loading is left to the default handling and SSL errors cancel the load. Each
 * finished page updates the close button and, for QXWebFragment, also the title.
 */
package com.fenlador.lib.common.ui;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.logging.StringUtils;

public final class WebDialogViewClient extends WebViewClient
{
    public final Fragment fragment;

    public WebDialogViewClient(Fragment fragment, int t)
    {
        this.t = t;
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (t) {
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (t) {
            default:
                // For every index, an SSL error cancels the request instead of proceeding.
                handler.cancel();
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (t) {
            case 0: {
                super.onPageFinished(view, url);

                WebDialogFragment fragment = ((WebDialogFragment) this.fragment);

                // The close button appears only once there is a page to go back to, because back
                // then navigates instead of dismissing.
                if (view.canGoBack()) {
                    fragment.closeBtn.setVisibility(View.VISIBLE);
                } else {
                    fragment.closeBtn.setVisibility(View.GONE);
                }

                break;
            }
            default: {
                super.onPageFinished(view, url);

                QXWebFragment webFragment = ((QXWebFragment) this.fragment);
                webFragment.setCloseButtonVisible(view.canGoBack());

                String title = view.getTitle();
                // An empty or null page title clears the title view rather than keeping the
                // previous one.
                if (StringUtils.isNotEmpty(title)) {
                    webFragment.mTitleTV.setText(title);
                } else {
                    webFragment.mTitleTV.setText("");
                }

                break;
            }
        }
    }

    public final int t;
}
