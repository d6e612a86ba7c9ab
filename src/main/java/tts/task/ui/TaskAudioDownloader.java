package tts.task.ui;

import android.content.Context;

import com.airbnb.lottie.network.d_2;
import com.bumptech.glide.load.engine.t;
import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.tts.viewmodel.TtsTaskBean;

import download.SingleDownloadDialog;
import ffmpeg.FFmpegAsyncTask;

/**
 * Downloads a task's audio into the "tts" cache subfolder.
 */
public final class TaskAudioDownloader {

    public SingleDownloadDialog downloadDialog;
    public TtsTaskBean task;
    public d_2 downloader;
    public FFmpegAsyncTask cache = null;
    public final Context context;

    public TaskAudioDownloader(Context context) {
        this.context = context;
    }

    public final void downloadAudio(String url, String finalFileName) {
        String path = QXFileManager.joinPath(QXFileManager.subCacheFilePath("tts"), finalFileName);
        if (downloader == null) {
            // Built once and kept for later calls. TtsTaskFragment stops it and shuts its executor
            // down when its view is destroyed.
            downloader = new d_2(29, null);
        }
        downloader.y(url, path, new t(this, 17));
    }
}
