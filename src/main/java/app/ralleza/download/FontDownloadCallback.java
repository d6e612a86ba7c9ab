/*
 * OkHttp callback that streams a successful response body into path plus .tmp and then renames it
 * onto path. It reports one boolean to the listener per call, from either onFailure or onResponse.
 */
package app.ralleza.download;

import com.fenlador.lib.tools.ralleza.ui.font.TCFontManager$OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded font to path and reports the outcome. Runs on the OkHttp thread.
 */
public final class FontDownloadCallback implements Callback {
    public final TCFontManager$OnDownloadListener listener;
    public final String path;

    public FontDownloadCallback(TCFontManager$OnDownloadListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure never touches the file system, so any earlier file at path is left as
        // it was.
        listener.onDownloadResult(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean success = false;
        ResponseBody body = response.body();
        // A non-2xx response or a missing body skips writing and reports false.
        if (response.isSuccessful() && body != null) {
            // Written to a temp file first, so a broken download never leaves a half font behind.
            File tmp = new File(path + ".tmp");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.flush();
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The rename runs only after a complete write. If the copy or renameTo fails, the temp
            // file is deleted so no .tmp file stays behind.
            success = success && tmp.renameTo(new File(path));
            if (!success) tmp.delete();
        }
        // The response is closed on every path, before the listener hears the result.
        response.close();
        listener.onDownloadResult(success);
    }
}
