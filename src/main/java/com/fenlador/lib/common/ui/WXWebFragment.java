/*
 * Shows a web page in a fragment with a title bar, back and close buttons, a progress bar and
 * optional pull-to-refresh, and exposes the fragment itself to page script as WeixinJSBridge.
 * setArgWebUrl and setArgRefreshEnable write under the keys that onCreate reads back.
 * onViewCreated then binds the views and installs the clients and bridge, and the first appearance
 * loads the url with any query params appended. Bridge methods arrive off the UI thread, so those
 * that touch views post their work through runOnUiThread. The calls returning token, user info or
 * headers first check that the shown page is on the target url's host.
 */
package com.fenlador.lib.common.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.utils.s_2;
import androidx.core.view.r0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.mlkit_common.y_2;
import com.google.gson.l_2;
import com.google.gson.q_2;
import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseApplication;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.QXJson;
import com.fenlador.lib.common.model.ProguardType;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.FutureTask;

public class WXWebFragment extends com.fenlador.lib.common.base.j_2 implements ProguardType {

    public static final String JS_BRIDGE_NAME = "WeixinJSBridge";
    /**
     * Argument keys shared by the setArg setters and onCreate, so both sides must use these exact
     * names.
     */
    private static final String ARG_WEB_URL = "web_url";
    private static final String ARG_REFRESH_ENABLE = "refresh_enable";
    private static final String ARG_QUERY_PARAMS = "query_params";
    ProgressBar mProgressBar;
    TextView mTitleTV;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Assigned only in onCreate; loadSource, remakeTargetUrl and the host check all read it.
     */
    protected String mTargetUrl;
    protected boolean mSwipeRefreshEnable = false;
    /**
     * Extra query parameters for remakeTargetUrl; while null the target url loads unchanged.
     */
    protected Bundle mQueryParams;
    /**
     * When true, onViewCreated hides the title bar and getImmersiveFitView returns null.
     */
    private boolean mPreferNavBarHidden = false;
    private FrameLayout mTitleBar;
    private WebView mWebView;
    private ImageView mBackBtn;
    private TextView mCloseBtn;

    /**
     * Both clients are built once per fragment and attached to the WebView in onViewCreated.
     */
    private final WebViewClient mWebViewClient = new d_2(this, 2);

    private final WebChromeClient mChromeClient = new e_2(this, 2);

    /**
     * Pull-to-refresh rebuilds and loads the full target url rather than reloading the current
     * page, so any in-page navigation is lost.
     */
    private void doRefresh() {
        loadSource();
    }

    private void doLogin() {
        androidx.camera.core.e_2.m(self());
    }

    /**
     * Stops with a message when mTargetUrl is rejected as empty, before the WebView is touched;
     * otherwise loads the url with the query string added.
     */
    private void loadSource() {
        if (androidx.camera.core.impl.utils.executor.f_2.r(mTargetUrl)) {
            j1.d_2.e("can not start request for empty url!");
            return;
        }
        final String realTargetUrl = remakeTargetUrl();
        mWebView.loadUrl(realTargetUrl);
    }

    /**
     * Back walks the page history first; close, below, goes straight to the base navigation back
     * and skips history.
     */
    private void onBackClick(View view) {
        onNavigationBackPressed();
    }

    private void onCloseClick(View view) {
        super.onNavigationBackPressed();
    }

    /**
     * Joins each param as key=value with '&' and appends the result after '?'. Bundle.getString
     * yields null for missing or non-string values, and those entries are skipped. Order follows
     * keySet, so it is not fixed. Example: mTargetUrl "/p" with a="1" and b=null gives "/p?a=1".
     * If every value is skipped, the url is returned as is.
     */
    private String remakeTargetUrl() {
        if (mQueryParams == null) {
            return mTargetUrl;
        }
        Set<String> keys = mQueryParams.keySet();
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = mQueryParams.getString(key);
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            sb.append(value);
        }
        if (sb.length() < 1) {
            return mTargetUrl;
        }
        return mTargetUrl + "?" + sb;
    }

    /**
     * True when the page now shown is on the host of the target url. The web view is read on the
     * UI thread, as the bridge methods run on another.
     */
    private boolean isTargetHostPage() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // WebView.getUrl must run on the UI thread, so it is wrapped in a task posted there, and
        // get() blocks this bridge thread until it has run.
        FutureTask<String> pageUrl = new FutureTask<>(() -> mWebView.getUrl());
        activity.runOnUiThread(pageUrl);
        try {
            // Hosts compare ignoring case. A null current or target host, or any exception while
            // waiting or parsing, gives false, so the guarded bridge calls return an empty string.
            String host = Uri.parse(pageUrl.get()).getHost();
            return host != null && host.equalsIgnoreCase(Uri.parse(mTargetUrl).getHost());
        } catch (Exception e) {
            return false;
        }
    }

    private void setCloseButtonVisible(boolean visible) {
        if (visible) {
            mCloseBtn.setVisibility(View.VISIBLE);
        } else {
            mCloseBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 配置JS环境：为 WeixinJSBridge 补充 invoke 方法，并派发 WeixinJSBridgeReady 事件
     */
    final void setupJSEnvironment() {
        // The injected invoke(method, params, callback) calls WeixinJSBridge[method](params)
        // synchronously and hands its return value to callback, so callback-style page code
        // reaches the same bridge methods. An unknown method only logs an error, and the ready
        // event is dispatched even when the bridge object is missing.
        StringBuilder script = new StringBuilder();
        // 1. 进入时输出日志
        script.append("javascript:  console.log('setup js environment');");
        // 2. 添加invoke回调校验
        script.append(
                "  if (typeof window.WeixinJSBridge !== 'undefined') {" +
                        "    console.log('WeixinJSBridge object exists');" +
                        "    window.WeixinJSBridge.invoke = function(method, params, callback) {" +
                        "      console.log('WeixinJSBridge.invoke called with method:', method);"
        );
        // 3. 执行实体
        script.append("      if (typeof WeixinJSBridge[method] === 'function') {" +
                "        console.log('Method', method, 'is available on WeixinJSBridge');" +
                "        var resp = WeixinJSBridge[method](params);" +
                "        if (typeof callback === 'function') {" +
                "        callback(resp);" +
                "}" +
                "      } else {" +
                "        console.error('Method', method, 'not found on WeixinJSBridge');" +
                "      }" +
                "    };" +
                "    console.log('WeixinJSBridge.invoke function assigned');" +
                "  } else {" +
                "    console.error('WeixinJSBridge object not found');" +
                "  }");
        // 4. 执行 WeixinJSBridgeReady 事件
        script.append("var event = new Event('WeixinJSBridgeReady'); event.WeixinJSBridge = window.WeixinJSBridge; document.dispatchEvent(event);");
        // evaluateJavascript must be called on the UI thread, and a new result callback object is
        // made for each call.
        mWebView.evaluateJavascript(script.toString(), new j_2());
    }

    @Override
    public int layoutId() {
        return R.layout.common_fragment_web;
    }

    /**
     * Changes both the stored flag and the live layout, so they stay in step.
     */
    private void updateRefreshEnable(boolean refreshEnable) {
        mSwipeRefreshEnable = refreshEnable;
        mSwipeRefreshLayout.setEnabled(refreshEnable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the view exists, so the setArg setters must run before creation; the
        // current field value is passed in as the fallback for the refresh flag.
        mTargetUrl = j1.b_2.z(this, ARG_WEB_URL);
        mSwipeRefreshEnable = j1.b_2.v(this, ARG_REFRESH_ENABLE,
                mSwipeRefreshEnable);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getImmersiveFitView may already have found the title bar, so it is only looked up when
        // the reference is still missing.
        if (mTitleBar == null) {
            mTitleBar = view.findViewById(R.id.common_web_title_bar);
        }
        if (mTitleBar != null && mPreferNavBarHidden) {
            mTitleBar.setVisibility(View.GONE);
        }

        mTitleTV = view.findViewById(R.id.common_web_title_tv);
        mBackBtn = view.findViewById(R.id.common_web_back_btn);
        mCloseBtn = view.findViewById(R.id.common_web_close_btn);
        mCloseBtn.setVisibility(View.GONE);
        mProgressBar = view.findViewById(R.id.common_web_progress_bar);
        mSwipeRefreshLayout = view.findViewById(R.id.common_web_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(() -> doRefresh());
        mSwipeRefreshLayout.setEnabled(mSwipeRefreshEnable);
        mWebView = view.findViewById(R.id.common_web_view);
        o0.b_2.A(mWebView);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mChromeClient);
        // This exposes every @JavascriptInterface method to any page loaded here; the host check
        // covers only token, user info and headers.
        mWebView.addJavascriptInterface(this, JS_BRIDGE_NAME);

        mBackBtn.setOnClickListener(v -> onBackClick(v));
        mCloseBtn.setOnClickListener(v -> onCloseClick(v));
        setCloseButtonVisible(false);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the press is consumed, either by a history step or by what finish()
        // reports; false leaves handling to the caller.
        boolean result = false;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            result = true;
        } else if (finish()) {
            result = true;
        }
        return result;

    }

    @Override
    public void onNavigationBackPressed() {
        // Title-bar back goes through web history first and falls back to the base behavior only
        // at the first page.
        if (!mWebView.canGoBack()) {
            super.onNavigationBackPressed();
            return;
        }
        mWebView.goBack();
    }

    @Override
    public void onViewAppearFirstly() {
        loadSource();

    }

    @Override
    public void onViewAppeared() {
        super.onViewAppeared();
    }

    @Override
    public void onViewDisappeared() {
        super.onViewDisappeared();
    }

    @Override
    public View getImmersiveFitView(@NonNull View activityMainView) {
        // May run before onViewCreated, so it finds the title bar in the activity view itself and
        // caches it for onViewCreated.
        if (mTitleBar == null) {
            mTitleBar = activityMainView.findViewById(R.id.common_web_title_bar);
        }
        if (mPreferNavBarHidden) {
            return null;
        }
        return mTitleBar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only takes effect if called before onCreate, since that is the only place mTargetUrl is read
     * from the arguments.
     */
    public void setArgWebUrl(String webUrl) {
        j1.b_2.H(this).putString(ARG_WEB_URL, webUrl);
    }

    public void setArgRefreshEnable(boolean refreshEnable) {
        j1.b_2.H(this).putBoolean(ARG_REFRESH_ENABLE, refreshEnable);
    }

    @JavascriptInterface
    public void nativeClearWebCache() {
        // clearCache(true) also removes disk files, and it is posted because WebView calls must
        // run on the UI thread.
        runOnUiThread(() -> mWebView.clearCache(true));
    }

    @JavascriptInterface
    public void nativeLoginOut() {
        j1.f_2.g(new g_2(1));
    }

    @JavascriptInterface
    public String getUserConfig(String key) {
        // Answers with a JSON object holding isAccessibilityMode set to true.
        HashMap<Object, Object> userConfigs = new HashMap<>();
        userConfigs.put("isAccessibilityMode", true);
        return QXJson.toJson(userConfigs);
    }

    @JavascriptInterface
    public void nativeSetRefreshEnable(boolean enable) {
        // Posted to the UI thread because it changes the refresh layout.
        runOnUiThread(() -> updateRefreshEnable(enable));
    }

    @JavascriptInterface
    public void nativeLogin() {
        runOnUiThread(() -> doLogin());
    }

    @JavascriptInterface
    public String closeWindowAndGoNext(String param) {
        return "";
    }

    @JavascriptInterface
    public int nativeGetBuildCode() {
        // Reads no view, so it runs directly on the bridge thread; the same holds for the version
        // and channel calls below.
        return BaseApplication.getInstance().getAppVersionCode();
    }

    @JavascriptInterface
    public String nativeGetBuildVersion() {
        return BaseApplication.getInstance().getAppVersion();
    }

    @JavascriptInterface
    public String nativeGetAppChannel() {
        return BaseApplication.getInstance().getAppChannel();
    }

    @JavascriptInterface
    public void nativeCheckUpgrade() {
        y_2.d(this);
    }

    @JavascriptInterface
    public String nativeGetToken() {
        // Pages not on the target url's host get an empty string instead of the token; user info
        // and headers below follow the same rule.
        if (!isTargetHostPage()) {
            return "";
        }
        return QXAccountCenter.token();
    }

    @JavascriptInterface
    public String nativeGetUserInfo() {
        if (!isTargetHostPage()) {
            return "";
        }
        return QXAccountCenter.getAccountDataJson();
    }

    @JavascriptInterface
    public String nativeGetHttpHeaders() {
        if (!isTargetHostPage()) {
            return "";
        }
        return QXJson.toJson(l5.b_2.c());
    }

    @JavascriptInterface
    public String nativeGetUserAgent() {
        return l5.b_2.e;
    }

    @JavascriptInterface
    public void nativeOpenPage(String pageInfoJson) {
        // Each of openType, pageType and pageUrl must give a non-null lookup, or the call does
        // nothing. pageType "native" wins whatever openType says; otherwise openType "system"
        // takes the context route, and anything else the fragment route. Comparisons ignore case,
        // so pageType "NATIVE" with openType "system" still takes the first branch.
        q_2 jsonObject = (q_2) new l_2().b(pageInfoJson, q_2.class);
        if (jsonObject == null || jsonObject.i("openType") == null
                || jsonObject.i("pageType") == null || jsonObject.i("pageUrl") == null) {
            return;
        }
        final String openType = jsonObject.i("openType").h();
        final String pageType = jsonObject.i("pageType").h();
        final String pageUrl = jsonObject.i("pageUrl").h();
        if ("native".equalsIgnoreCase(pageType)) {
            s_2.k(self(), pageUrl);
            return;
        }
        if ("system".equalsIgnoreCase(openType)) {
            androidx.camera.core.e_2.l(requireContext(), pageUrl);
            return;
        }
        androidx.camera.core.e_2.s(self(), pageUrl);
    }

    @JavascriptInterface
    public void nativeShare(String infosJson) {
        // All four fields must be present. Only shareType "webpage", in any case, leads to the
        // share call, and other types are dropped without notice.
        if (androidx.camera.core.impl.utils.executor.f_2.r(infosJson)) {
            return;
        }
        q_2 jsonObject = (q_2) new l_2().b(infosJson, q_2.class);
        if (jsonObject == null || jsonObject.i("shareType") == null || jsonObject.i("title") == null
                || jsonObject.i("desc") == null || jsonObject.i("link") == null) {
            return;
        }
        String shareType = jsonObject.i("shareType").h();
        if ("webpage".equalsIgnoreCase(shareType)) {
            String title = jsonObject.i("title").h();
            String desc = jsonObject.i("desc").h();
            String link = jsonObject.i("link").h();
            x5.b_2.a(getContext(), title, desc, link);
        }
    }

    @JavascriptInterface
    public void nativeBack() {
        // Unlike the title-bar back, this goes to the base navigation back directly and skips web
        // history.
        runOnUiThread(() -> super.onNavigationBackPressed());
    }

    @JavascriptInterface
    public void nativeCloseWebView() {
        // Same as tapping close; mCloseBtn is passed only to fit the click handler's parameter.
        runOnUiThread(() -> onCloseClick(mCloseBtn));
    }

    @JavascriptInterface
    public void nativeCopy(String content) {
        j1.b_2.r(this, content);
    }

    @JavascriptInterface
    public void nativeToast(String message) {
        // Toasts must be shown on the UI thread, so the call is posted there.
        runOnUiThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }

    @JavascriptInterface
    public void nativeSetStatusBarStyle(String style) {
        runOnUiThread(() -> {
            // The fragment may have detached by the time the posted task runs, so a null activity
            // ends it.
            if (getActivity() == null) {
                return;
            }
            // Only "light", in any case, counts as light; any other value, null included, passes
            // true to the controller call.
            boolean lightStatus = "light".equalsIgnoreCase(style);
            Window window = getActivity().getWindow();
            window.getDecorView();
            r0_2 windowInsetsController = new r0_2(window);
            windowInsetsController.a.a(!lightStatus);
        });
    }
}
