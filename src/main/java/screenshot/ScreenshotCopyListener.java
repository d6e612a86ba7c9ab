/*
 * Completes an asynchronous PixelCopy into the given bitmap: on success the bitmap goes to the
 * GSYVideoShotListener, and on any result the handler thread is stopped.
 */
package screenshot;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

public final class ScreenshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final GSYVideoShotListener listener;
    public final Bitmap bitmap;
    public final HandlerThread thread;

    public ScreenshotCopyListener(GSYVideoShotListener listener, Bitmap bitmap, HandlerThread thread) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.thread = thread;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            listener.getBitmap(bitmap);
        }
        // This runs for failed copies too, so the thread ends either way; quitSafely lets already
        // queued messages finish first.
        thread.quitSafely();
    }
}
