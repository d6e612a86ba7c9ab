/*
 * Hosts a WebView page. Arguments set through the setArg methods are read in onCreate, views and
 * the JavaScript bridge are wired in onViewCreated, and loadSource runs on first appearance and
 * again through dispatchRefresh. Before each load, account and device values are written as
 * cookies for the target host, and query parameters from the argument bundle are appended to the
 * URL. Back navigation walks the web history first, while the close button and the nativeBack
 * bridge call go straight to the base onNavigationBackPressed. Page scripts can also copy text,
 * show toasts and share a webpage link to WeChat.
 */
package com.fenlador.lib.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ApiClient;
import app.callback2.ActionDispatcher;
import app.logging.CommonUtils;
import app.logging.ListUtils;
import app.logging.LogUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;
import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.uikit.application.UIApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import wechat.WxApiProvider;
import support.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Set;

public class QXWebFragment extends BaseKeyboardFragment implements ProguardType {
    public static final String JS_BRIDGE_NAME = "QXAndroid";

    private static final String ARG_REFRESH_ENABLE = "refresh_enable";
    private static final String ARG_WEB_URL = "web_url";
    private static final String ARG_QUERY_PARAMS = "query_params";

    /**
     * These are assigned only in onCreate from the arguments, so setArg calls made afterwards do
     * not change the page that is loaded.
     */
    protected String mTargetUrl;
    protected boolean mSwipeRefreshEnable = false;
    protected Bundle mQueryParams;

    private final WebViewClient mWebViewClient = new WebDialogViewClient(this, 1);
    private final WebChromeClient mChromeClient = new WebDialogChromeClient(this, 1);

    TextView mTitleTV;
    ProgressBar mProgressBar;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ImageView mBackBtn;
    private TextView mCloseBtn;
    private WebView mWebView;
    private FrameLayout mTitleBar;

    private void doRefresh() {
        loadSource();
    }

    /**
     * Cookies are written for the target URL's host before loadUrl, so the first request already
     * carries them; the token cookie is added only while logged in.
     */
    private void loadSource() {
        // For a null or empty URL nothing is loaded and only a log line is written.
        if (StringUtils.isEmpty(mTargetUrl)) {
            LogUtils.log("can not start request for empty url!");
            return;
        }

        try {
            String defaultHost = Uri.parse(mTargetUrl).getHost();
            CookieManager cookieManager = CookieManager.getInstance();
            //设置cookie策略
            cookieManager.setAcceptCookie(true);

            if (QXAccountCenter.isLogin()) {
                String cookie0 = ScreenUtils.makeCookie("token", QXAccountCenter.token());
                cookieManager.setCookie(defaultHost, cookie0);
            }

            String cookie1 = ScreenUtils.makeCookie("deviceId", ApiClient.deviceId);
            cookieManager.setCookie(defaultHost, cookie1);

            String cookie2 = ScreenUtils.makeCookie("deviceBrand", ApiClient.deviceBrand);
            cookieManager.setCookie(defaultHost, cookie2);

            String cookie3 = ScreenUtils.makeCookie("deviceModel", ApiClient.deviceModel);
            cookieManager.setCookie(defaultHost, cookie3);

            String cookie4 = ScreenUtils.makeCookie("userAgent", ApiClient.userAgent);
            cookieManager.setCookie(defaultHost, cookie4);

            // flush persists the cookies set above to storage.
            cookieManager.flush();
        } catch (Exception e) {
            // Any cookie failure is printed and the page still loads, without the cookies that
            // were not yet set.
            e.printStackTrace();
        }
        String url = remakeTargetUrl();
        mWebView.loadUrl(url);
    }

    private void onBackClick(View view) {
        onNavigationBackPressed();
    }

    /**
     * Close skips the web history and goes straight to the base back handling, unlike the back
     * button.
     */
    private void onCloseClick(View view) {
        super.onNavigationBackPressed();
    }

    private String remakeTargetUrl() {
        if (mQueryParams == null) {
            return mTargetUrl;
        }
        final Set<String> keys = mQueryParams.keySet();
        final StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            final String value = mQueryParams.getString(key);
            // Bundle.getString returns null for missing or non-String values, so such entries are
            // dropped.
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(Uri.encode(key));
            sb.append("=");
            sb.append(Uri.encode(value));
        }
        if (sb.length() < 1) {
            return mTargetUrl;
        }
        return mTargetUrl + (mTargetUrl.contains("?") ? "&" : "?") + sb;
    }

    /**
     * Returns null for a missing key or a JSON null; for a primitive, getAsString yields its text.
     */
    private static String getJsonString(Map<String, JsonElement> data, String key) {
        final JsonElement element = data.get(key);
        return (element == null || element.isJsonNull()) ? null : element.getAsString();
    }

    /**
     * 是否显示“关闭”按钮
     * @param visible 可见
     */
    final void setCloseButtonVisible(boolean visible) {
        if (visible) {
            mCloseBtn.setVisibility(View.VISIBLE);
        } else {
            mCloseBtn.setVisibility(View.GONE);
        }
    }

    // Entry points used by the click and refresh listeners
    public static void dispatchBackClick(QXWebFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    public static void dispatchCloseClick(QXWebFragment fragment, View view) {
        fragment.onCloseClick(view);
    }

    public static void dispatchRefresh(QXWebFragment fragment) {
        fragment.doRefresh();
    }

    @Override
    public View getImmersiveFitView(@NonNull View rootView) {
        // The view is looked up once and cached, so repeat calls return the same title bar.
        if (mTitleBar == null) {
            mTitleBar = rootView.findViewById(R.id.common_web_title_bar);
        }
        return mTitleBar;
    }

    @Override
    public int layoutId() {
        return R.layout.common_fragment_web;
    }

    /**
     * Leaves the page through the base handling directly, ignoring any web history.
     */
    @JavascriptInterface
    public void nativeBack() {
        super.onNavigationBackPressed();
    }

    @JavascriptInterface
    public void nativeCopy(final String message) {
        ListUtils.copyText(this, message);
    }

    /**
     * Expects a JSON object. Empty input returns at once, and only shareType "webpage", in any
     * letter case, is shared; any other type returns without sharing.
     */
    @JavascriptInterface
    public void nativeShare(final String json) {
        if (StringUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        JsonObject resp = (JsonObject) Primitives.wrap(JsonObject.class).cast(
                gson.fromJson(json, JsonObject.class)
        );
        Map<String, JsonElement> shareData = resp.asMap();
        // title, desc and link may each be null when absent or JSON null, and are passed on
        // unchanged.
        if ("webpage".equalsIgnoreCase(getJsonString(shareData, "shareType"))) {
            String title = getJsonString(shareData, "title");
            String desc = getJsonString(shareData, "desc");
            String link = getJsonString(shareData, "link");

            Context mContext = getContext();

            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = link;
            // 创建WXMediaMessage
            WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);

            msg.title = title;
            msg.description = desc;

            // The thumbnail is always the app logo, encoded as PNG, where the quality argument of
            // 100 has no effect; the bitmap is recycled once its bytes are written.
            Bitmap bmp = BitmapFactory.decodeResource(UIApplication.getInstance().getResources(), R.drawable.qx_app_logo_qingxiu);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bmp.recycle();
            msg.thumbData = baos.toByteArray();
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 构造一个Req,  SendMessageToWX.Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //transaction用于唯一标识一个请求
            String transaction = "webpage" + System.currentTimeMillis();
            // The millisecond timestamp suffix gives each share request its own transaction
            // string.
            req.transaction = transaction;
            req.message = msg;
            req.scene = 0;
            //调用api接口，发送数据到微信
            IWXAPI api = WxApiProvider.getInstance().getApi(mContext);
            api.sendReq(req);
        }
    }

    @JavascriptInterface
    public void nativeToast(final String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hardware back first steps back in the web history and reports the event as handled; only
     * when there is no history does finish() decide the result.
     */
    @Override
    public boolean onBackPressed() {
        final boolean canGoBack = mWebView.canGoBack();
        if (canGoBack) {
            mWebView.goBack();
            return true;
        }
        return finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here; a missing query bundle leaves mQueryParams null, and a
        // missing refresh flag keeps the false default.
        mTargetUrl = ToastUtils.getStringArgument(this, ARG_WEB_URL);
        mQueryParams = (getArguments() != null) ?
                getArguments().getBundle(ARG_QUERY_PARAMS) : null;
        if (getArguments() != null) {
            mSwipeRefreshEnable = getArguments().getBoolean(ARG_REFRESH_ENABLE, mSwipeRefreshEnable);
        }
    }

    /**
     * The back button path: go back in web history if possible, otherwise fall through to the base
     * handling.
     */
    @Override
    public void onNavigationBackPressed() {
        final boolean canGoBack = mWebView.canGoBack();
        if (canGoBack) {
            mWebView.goBack();
        } else {
            super.onNavigationBackPressed();
        }
    }

    @Override
    public void onViewAppearFirstly() {
        // loadSource needs mWebView, which onViewCreated assigns.
        loadSource();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTV = view.findViewById(R.id.common_web_title_tv);
        mBackBtn = view.findViewById(R.id.common_web_back_btn);
        mCloseBtn = view.findViewById(R.id.common_web_close_btn);
        mCloseBtn.setVisibility(View.GONE);
        mProgressBar = view.findViewById(R.id.common_web_progress_bar);
        mSwipeRefreshLayout = view.findViewById(R.id.common_web_refresh_layout);
        // Pull-to-refresh is enabled only when the refresh argument was true.
        mSwipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(this, 12));
        mSwipeRefreshLayout.setEnabled(mSwipeRefreshEnable);
        mWebView = view.findViewById(R.id.common_web_view);

        CommonUtils.configureWebView(mWebView);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mChromeClient);
        // Exposes this fragment's annotated methods to pages loaded in this WebView under
        // JS_BRIDGE_NAME.
        mWebView.addJavascriptInterface(this, JS_BRIDGE_NAME);

        mBackBtn.setOnClickListener(new WebFragmentClickListener(this, 0));
        mCloseBtn.setOnClickListener(new WebFragmentClickListener(this, 1));

        setCloseButtonVisible(false);
    }

    /**
     * Each setter stores its value under the key that onCreate reads, so call them before the
     * fragment is created.
     */
    public void setArgQueryParams(Bundle value) {
        ToastUtils.ensureArguments(this).putBundle(ARG_QUERY_PARAMS, value);
    }

    public void setArgRefreshEnable(boolean value) {
        ToastUtils.ensureArguments(this).putBoolean(ARG_REFRESH_ENABLE, value);
    }

    public void setArgWebUrl(String value) {
        ToastUtils.ensureArguments(this).putString(ARG_WEB_URL, value);
    }
}
