/*
 * Runnable that does one of three jobs chosen by mode, casting host, payload and data to the types
 * that job needs. Mode 0 makes a blocking payment call and posts the wrapped result to a handler.
 * Mode 1 completes a chat reply by refreshing the last list row and storing the question and
 * answer. Any other mode cuts a bitmap into three slices, saves them as cache files and passes
 * their paths to the UI thread.
 */
package app.ui.payment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.constraintlayout.motion.widget.c0_2;

import app.logging.ToastUtils;
import app.model2.Holder;
import app.handler.CallbackHolder;
import app.theme.ThemeColors;

import com.alipay.sdk.app.PayTask;
import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.tools.gpt.model.ChatHistoryMessage;
import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;
import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;

import java.util.ArrayList;
import java.util.Map;

public final class BackgroundTask implements Runnable
{
    public final Object data;
    public final Object host;
    public final int mode;
    public final Object payload;

    public BackgroundTask(final Object host, final Object payload, final Object data, final int mode) {
        this.mode = mode;
        this.host = host;
        this.payload = payload;
        this.data = data;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final MultiCallbackHandler handler = (MultiCallbackHandler)this.host;
                final Activity activity = (Activity)this.payload;
                final String orderInfo = (String)this.data;
                // Blocking Alipay call; the result is handed to the main-thread handler
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(result);
                final Message message = new Message();
                // A MultiCallbackHandler built with the one-argument constructor and a mode other
                // than 10 owns a Handler around a mode-0 PayResultHandler, which reads obj as a
                // PayResult without checking what.
                message.what = 67;
                message.obj = payResult;
                ((Handler)handler.owner).sendMessage(message);
                break;
            }
            case 1: {
                final Holder holder = (Holder)this.payload;
                ((ChatFragment)((CallbackHolder)this.host).fragment).setGenerating(false);
                // The holder is updated before notifyItemChanged, so the last row, rebound with
                // the holder as its payload, sees the new value.
                holder.size = 3;
                final ChatFragment chatFragment = (ChatFragment)((CallbackHolder)this.host).fragment;
                chatFragment.messageAdapter.notifyItemChanged(chatFragment.messageAdapter.getItemCount() - 1, holder);
                ((ChatFragment)((CallbackHolder)this.host).fragment).messages.add(ChatHistoryMessage.newQuestion((String)this.data));
                ((ChatFragment)((CallbackHolder)this.host).fragment).messages.add(ChatHistoryMessage.newAnswer(holder.text));
                break;
            }
            default: {
                final TCEditorFragment tcEditorFragment = (TCEditorFragment)this.host;
                final Bitmap bitmap = (Bitmap)this.payload;
                final Bitmap bitmap2 = (Bitmap)this.data;
                final int splitCount = TCEditorFragment.splitCount;
                final int defaultMode = ThemeColors.DEFAULT_MODE;
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();
                // Cuts the image into three equal vertical slices
                final int n = width / 3;
                final ArrayList<Bitmap> list = new ArrayList<Bitmap>();
                for (int i = 0; i < 3; ++i) {
                    list.add(Bitmap.createBitmap(bitmap, i * n, 0, n, height));
                }
                final ArrayList list2 = new ArrayList();
                for (int j = 0; j < list.size(); ++j) {
                    final Bitmap bitmap3 = list.get(j);
                    // Files are named 0.jpg to 2.jpg in one cache folder, so each run overwrites
                    // the previous slices.
                    final String joinPath = QXFileManager.joinPath(QXFileManager.subCacheFilePath("triple_cover"), j + ".jpg");
                    ToastUtils.saveBitmap(joinPath, bitmap3);
                    list2.add(joinPath);
                    bitmap3.recycle();
                }
                bitmap.recycle();
                bitmap2.recycle();
                tcEditorFragment.runOnUiThread(new c0_2(12, tcEditorFragment, list2));
                break;
            }
        }
    }
}
