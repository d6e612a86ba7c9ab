package download;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.motion.widget.c0_2;

import com.fenlador.lib.common.features.download.QXDownloadRunnable$OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

/**
 * Downloads url to path on the calling thread and reports back through a main-thread handler. It
 * always returns path, even on failure.
 */
public final class FileDownloadTask implements Callable {
    public final String path;
    public Handler handler;
    public QXDownloadRunnable$OnDownloadListener listener;

    public final String url;

    public final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public final Object call() {
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        String savePath = path;
        getHandler().post(new DownloadStartRunnable(this));
        try {
            File file = new File(savePath);
            // Any earlier file at path is removed before the download starts.
            if (file.exists()) {
                file.delete();
            }
            URLConnection conn = new URL(url).openConnection();
            is = conn.getInputStream();
            long contentLength = conn.getContentLength();
            // Fall back to other length sources when the content length is not reported
            if (contentLength <= 0) {
                if (Build.VERSION.SDK_INT >= 24) {
                    contentLength = conn.getContentLengthLong();
                } else {
                    String header = conn.getHeaderField("accept-length");
                    contentLength = 0;
                    try {
                        // A missing or non-numeric header makes parseLong throw. That leaves 0,
                        // which takes the empty-file branch.
                        contentLength = Long.parseLong(header);
                    } catch (Exception ignored) {
                    }
                }
            }
            // -1 (a length the server does not tell, as with a chunked body) reads to the end.
            if (contentLength != 0) {
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                long total = 0;
                while (true) {
                    int readLen = is.read(buffer);
                    // Reading stops at the reported length even if the server sends more. A
                    // shorter body, or one of unknown length, ends at -1 instead.
                    if (readLen == -1 || (contentLength > 0 && total >= contentLength)) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, readLen);
                    total += readLen;
                    // The percent comes from float division; for example, 512 of 2048 bytes gives
                    // 25. Without a length there is no percent.
                    if (contentLength > 0) {
                        getHandler().post(new ProgressRunnable(this, (int) ((((float) total) / ((float) contentLength)) * 100.0f), total, contentLength, 0));
                    }
                }
                fileOutputStream.close();
                is.close();
                getHandler().post(new UiUpdateRunnable(this, savePath, 0, 0));
            } else {
                // handler is non-null here because getHandler ran at the start of call.
                handler.post(new c0_2(2, this, "下载失败：空文件"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new c0_2(2, this, "下载失败：发生异常"));
        } finally {
            // A failure closing the input stream skips closing the output stream
            try {
                if (is != null) {
                    is.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception closeException) {
                closeException.printStackTrace();
            }
        }
        return savePath;
    }

    public FileDownloadTask(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public void setOnDownloadListener(QXDownloadRunnable$OnDownloadListener onDownloadListener) {
        listener = onDownloadListener;
    }
}
