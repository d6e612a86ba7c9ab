/*
 * Runs one of two export steps chosen by type. Type 0 decodes every cover path of the fragment,
 * saves each bitmap to the album, then posts a type 1 task to the UI thread. Any other type
 * dismisses the fragment's progress dialog and shows a finished message.
 */
package app.export;

import app.logging.LogUtils;
import app.logging.StringUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenlador.lib.common.ui.QXApiRequestDialog;
import com.fenlador.uikit.controller.UIAlertDialog;

public final class ExportTask implements Runnable {
    public final int type;
    public final ExportFragment fragment;

    public ExportTask(ExportFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
        case 0:
            // One timestamp is shared by every file of this export, so the names differ only by
            // their position suffix.
            long time = System.currentTimeMillis();
            int index = 0;
            for (String path : fragment.coverPaths) {
                // The position is raised before the null check, so a file that fails to decode
                // still uses up its number and later names keep their place.
                index += 1;
                String filename = StringUtils.format("%d_%02d", time, index);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    continue;
                }
                LogUtils.saveBitmapToAlbum(fragment.getContext(), bitmap, filename);
                // Frees the pixel memory before the next path is decoded.
                bitmap.recycle();
            }
            // The dialogs are handled in a second task posted to the UI thread rather than in this
            // run.
            fragment.runOnUiThread(new ExportTask(fragment, 1));
            break;
        default:
            // Creates a dialog when none exists, so dismiss always has an object to call.
            if (fragment.progressDialog == null) {
                fragment.progressDialog = new QXApiRequestDialog(fragment.getContext());
            }
            fragment.progressDialog.dismiss();
            UIAlertDialog.showMessage(fragment.getContext(), "已导出至相册", null);
            break;
        }
    }
}
