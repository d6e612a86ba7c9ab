/*
 * Finishes a font download attempt. It dismisses the loading dialog. On success it marks the item
 * at the given position installed, redraws that row, loads the typeface from the external cache
 * file and passes it to the fragment's font listener. In either case it shows a success or failure
 * toast.
 */
package app.ralleza.setting;

import android.graphics.Typeface;

import app.logging.ListUtils;
import app.logging.ToastUtils;
import app.ralleza.font.FontItem;
import app.typeface.FontFileLoader;

import com.fenlador.lib.tools.ralleza.ui.setting.TCFontSettingFragment;

import editor.EditorMenuAdapter;

public final class FontInstallRunnable implements Runnable {
    public final FontItemClickDelegate delegate;
    public final boolean success;
    /**
     * Index into the font adapter's items, the same position that was selected when the download
     * started.
     */
    public final int position;
    public final FontItem item;

    public FontInstallRunnable(int i, FontItem fontItem, FontItemClickDelegate fontItemClickDelegate, boolean z) {
        this.delegate = fontItemClickDelegate;
        this.success = z;
        this.position = i;
        this.item = fontItem;
    }

    @Override
    public final void run() {
        FontItemClickDelegate fontItemClickDelegate = this.delegate;
        TCFontSettingFragment tCFontSettingFragment = fontItemClickDelegate.fragment;
        // The dialog is dismissed before the success check, so a failed download also clears it.
        tCFontSettingFragment.getLoadingDialog().dismiss();
        boolean z = this.success;
        if (z) {
            EditorMenuAdapter editorMenuAdapter = tCFontSettingFragment.fontAdapter;
            int i = this.position;
            ((FontItem) ListUtils.get(i, editorMenuAdapter.items)).installed = true;
            editorMenuAdapter.notifyItemChanged(i);
            // The path must match the one FontItemClickDelegate downloads to: the external cache
            // dir, then "/", then fileName.
            Typeface typefaceCreateTypeface = FontFileLoader.createTypeface(tCFontSettingFragment.getContext().getExternalCacheDir().getPath() + "/" + this.item.fileName);
            TCFontSettingFragment.OnFontSettingListener onFontSettingListener = tCFontSettingFragment.fontListener;
            if (onFontSettingListener != null) {
                // No listener means the font is installed but nothing applies it.
                onFontSettingListener.onFontChanged(typefaceCreateTypeface);
            }
        }
        ToastUtils.show(z ? "字体已安装" : "字体安装失败");
    }
}
