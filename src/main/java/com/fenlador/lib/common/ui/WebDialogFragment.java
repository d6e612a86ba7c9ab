/*
 * Shows a web page in a bottom sheet with a title bar, back and close buttons, a progress bar and
 * pull-to-refresh. onCreate reads the title, URL and refresh flag from the arguments.
 * onViewCreated wires the views and attaches the WebView and Chrome clients, and onResume loads
 * the URL. Those clients are built with index 0 and drive the progress bar. They also stop
 * refreshing and show the close button once the WebView has back history.
 */
package com.fenlador.lib.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback2.ActionDispatcher;
import app.logging.CommonUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import display.ScreenUtils;

public class WebDialogFragment extends BaseBottomSheetFragment
{
    @Override
    public final int layoutId() {
        return R.layout.common_fragment_dialog_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        title = ToastUtils.getArgumentString(this,"title");
        url = ToastUtils.getArgumentString(this,"web_url");

        // Keeps the field default of false when there are no arguments or the refresh_enable key
        // is absent.
        boolean defaultEnable = this.refreshEnabled;
        boolean enableValue = defaultEnable;
        if (getArguments() != null) {
            enableValue = getArguments().getBoolean("refresh_enable", defaultEnable);
        }
        refreshEnabled = enableValue;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Runs on every resume, so returning to the fragment loads the URL again from the start.
        // An empty URL loads nothing.
        if (StringUtils.isNotEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final int getPeekHeight() {
        Context context = requireContext();
        int screenHeight = ScreenUtils.getScreenHeight();
        // Peek height is the screen height minus dp2px of 16 + 48. For example, if that call gives
        // 192 on a 2000-pixel screen, the sheet peeks at 1808.
        return screenHeight - CommonUtils.dp2px(context, 16 + 48);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTV = view.findViewById(R.id.common_web_title_tv);
        backBtn = view.findViewById(R.id.common_web_back_btn);
        closeBtn = view.findViewById(R.id.common_web_close_btn);
        // Starts hidden. WebDialogViewClient shows it only after a page finishes with back
        // history.
        closeBtn.setVisibility(View.GONE);
        progressBar = view.findViewById(R.id.common_web_progress_bar);
        refreshLayout = view.findViewById(R.id.common_web_refresh_layout);
        refreshLayout.setOnRefreshListener(new ActionDispatcher(this, 11));
        // Uses the value read in onCreate, which runs before this method.
        refreshLayout.setEnabled(refreshEnabled);

        WebView webView = view.findViewById(R.id.common_web_view);
        this.webView = webView;
        CommonUtils.configureWebView(webView);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        titleTV.setText(title);
        backBtn.setOnClickListener(new WebDialogClickListener(this,0));
        closeBtn.setOnClickListener(new WebDialogClickListener(this,1));
        closeBtn.setVisibility(View.GONE);
    }

    public final static int DEFAULT_INDEX = 0;

    public WebView webView;
    public TextView closeBtn;
    public TextView titleTV;
    public ImageView backBtn;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;

    public boolean refreshEnabled = false;
    /**
     * Index 0 selects the WebDialogFragment branches in both clients, and those branches cast this
     * fragment to that type.
     */
    public final WebDialogViewClient webViewClient = new WebDialogViewClient(this, DEFAULT_INDEX);
    public final WebDialogChromeClient webChromeClient = new WebDialogChromeClient(this, DEFAULT_INDEX);

    public String title;
    public String url;
}
