/*
 * Handles font selection in the font settings list. The default-named item yields
 * Typeface.DEFAULT. An installed item is loaded from its file in the external cache. Any other
 * item shows the loading dialog and downloads the file with OkHttp into that cache path, handing
 * the reply to FontDownloadCallback along with a TaskOptionCallback that holds this delegate, the
 * position and the item. FontInstallRunnable later reaches the fragment through this delegate's
 * field.
 */
package app.ralleza.setting;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.asr.home.TaskOptionCallback;
import app.logging.ListUtils;
import app.ralleza.download.FontDownloadCallback;
import app.ralleza.font.FontItem;
import app.typeface.FontFileLoader;

import com.fenlador.lib.common.ui.QXApiRequestDialog;
import com.fenlador.lib.tools.ralleza.ui.setting.TCFontSettingFragment;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class FontItemClickDelegate implements UIRecyclerView.AdapterDelegate {
    public final TCFontSettingFragment fragment;

    public FontItemClickDelegate(TCFontSettingFragment tCFontSettingFragment) {
        this.fragment = tCFontSettingFragment;
    }

    @Override
    public final void onItemClick(View view, int i) {
    }

    @Override
    public final void onDataRefresh() {
    }

    // Applies the chosen font, downloading it into the external cache first if it is not installed yet.
    // The selectable adapter reports a new selection through onItemSelected.
    @Override
    public final void onItemSelected(int i) {
        TCFontSettingFragment tCFontSettingFragment = this.fragment;
        FontItem fontItem = (FontItem) ListUtils.get(i, tCFontSettingFragment.fontAdapter.items);
        // The default entry is recognised by its display name; since equals is called on the
        // literal, a null name goes on to the other branches.
        if ("默认".equals(fontItem.name)) {
            Typeface typefaceDefault = Typeface.DEFAULT;
            TCFontSettingFragment.OnFontSettingListener onFontSettingListener = tCFontSettingFragment.fontListener;
            if (onFontSettingListener != null) {
                onFontSettingListener.onFontChanged(typefaceDefault);
            }
            return;
        }
        if (fontItem.installed) {
            // Same path as the download target, so an installed item loads the file a previous
            // download wrote.
            Typeface typefaceCreateTypeface = FontFileLoader.createTypeface(tCFontSettingFragment.getContext().getExternalCacheDir().getPath() + "/" + fontItem.fileName);
            TCFontSettingFragment.OnFontSettingListener onFontSettingListener2 = tCFontSettingFragment.fontListener;
            if (onFontSettingListener2 != null) {
                onFontSettingListener2.onFontChanged(typefaceCreateTypeface);
            }
        } else {
            QXApiRequestDialog loadingDialog = tCFontSettingFragment.getLoadingDialog();
            // The text is set both on the field and on the view if the view already exists, so the
            // dialog shows it whether or not it has been built yet.
            loadingDialog.message = "字体下载中，请勿关闭页面";
            TextView textView = loadingDialog.messageView;
            if (textView != null) {
                textView.setText("字体下载中，请勿关闭页面");
            }
            // The dialog stays up until FontInstallRunnable dismisses it after the download
            // attempt.
            tCFontSettingFragment.getLoadingDialog().show();
            String str = tCFontSettingFragment.getContext().getExternalCacheDir().getPath() + "/" + fontItem.fileName;
            String url = fontItem.url;
            TaskOptionCallback taskOptionCallback = new TaskOptionCallback(this, i, fontItem);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            // enqueue runs the request off the calling thread, and the result arrives later
            // through FontDownloadCallback.
            new OkHttpClient().newCall(request).enqueue(new FontDownloadCallback(taskOptionCallback, str));
        }
    }
}
