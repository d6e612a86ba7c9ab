/*
 * Bridges page scripts to a JSHandler. Each nativeBack, nativeShare and nativeToast call posts
 * work to mHandler instead of running on the calling thread. nativeBack posts onBack directly,
 * while share and toast post WebJsRunnable objects, and dispatchShare and dispatchToast lead on to
 * onShare and onToast.
 */
package com.fenlador.lib.common.ui;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.fenlador.lib.common.model.ProguardType;

public class QXWebJsInterface implements ProguardType {

    public interface JSHandler {
        void onBack();
        void onShare();
        void onToast();
    }

    private final JSHandler jsHandler;

    private final Handler mHandler;

    public QXWebJsInterface(JSHandler jsHandler) {
        this.jsHandler = jsHandler;
        // The no-argument Handler binds to the constructing thread's Looper, so build this on a
        // thread that has one, normally the main thread; bridge calls arriving on a WebView
        // background thread are then posted there.
        mHandler = new Handler();
    }

    // Entry points used by the posted runnables
    public static void dispatchToast(QXWebJsInterface jsInterface, String message) {
        jsInterface.runToast(message);
    }

    public static void dispatchShare(QXWebJsInterface jsInterface, String json) {
        jsInterface.runShare(json);
    }

    /**
     * JSHandler callbacks take no parameters, so the text passed in is not forwarded.
     */
    private void runShare(final String msgContent) {
        jsHandler.onShare();
    }

    private void runToast(final String msgContent) {
        jsHandler.onToast();
    }

    @JavascriptInterface
    public void nativeBack() {
        mHandler.post(jsHandler::onBack);
    }

    @JavascriptInterface
    public void nativeShare(final String json) {
        mHandler.post(new WebJsRunnable(this, json, 1));
    }

    @JavascriptInterface
    public void nativeToast(final String message) {
        mHandler.post(new WebJsRunnable(this, message, 0));
    }
}
