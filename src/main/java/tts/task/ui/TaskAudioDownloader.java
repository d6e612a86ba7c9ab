/*
 * Downloads a TTS task's audio into the "tts" cache subfolder. It reuses a single
 * SingleFileDownloader for every download and reports progress through a TaskAudioDownloadListener
 * bound to this object. The owning fragment sets task before each download and clears it when its
 * view is torn down.
 */
package tts.task.ui;

import android.content.Context;

import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.tts.viewmodel.TtsTaskBean;

import download.SingleDownloadDialog;
import download.SingleFileDownloader;
import ffmpeg.FFmpegAsyncTask;

public final class TaskAudioDownloader {

    public SingleDownloadDialog downloadDialog;
    public TtsTaskBean task;
    public SingleFileDownloader downloader;
    public FFmpegAsyncTask cache = null;
    public final Context context;

    public TaskAudioDownloader(Context context) {
        this.context = context;
    }

    public final void downloadAudio(String url, String finalFileName) {
        String path = QXFileManager.joinPath(QXFileManager.subCacheFilePath("tts"), finalFileName);
        // The downloader is created on first use and reused for all later downloads.
        if (downloader == null) {
            downloader = new SingleFileDownloader();
        }
        downloader.download(url, path, new TaskAudioDownloadListener(this));
    }
}
