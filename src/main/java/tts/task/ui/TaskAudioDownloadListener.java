package tts.task.ui;

import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.common.features.download.QXDownloadRunnable$OnDownloadListener;

import app.logging.ToastUtils;
import app.ui.payment.MultiCallbackHandler;
import download.SingleDownloadDialog;
import ffmpeg.FFmpegAsyncTask;

/**
 * Download of a work's audio into the cache, shown in the download dialog; the audio is then
 * turned into a video for the album.
 */
public final class TaskAudioDownloadListener implements QXDownloadRunnable$OnDownloadListener {
    public final TaskAudioDownloader downloader;

    public TaskAudioDownloadListener(TaskAudioDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void onStart() {
        if (downloader.downloadDialog == null) {
            downloader.downloadDialog = new SingleDownloadDialog(downloader.context);
        }
        downloader.downloadDialog.show();
    }

    @Override
    public final void onProgress(int progress) {
        if (downloader.downloadDialog != null) {
            downloader.downloadDialog.updateProgress(progress, true);
        }
    }

    @Override
    public final void onComplete(String filePath) {
        String videoPath = QXFileManager.joinPath(QXFileManager.subCacheFilePath("tts"), System.currentTimeMillis() + ".mp4");
        FFmpegAsyncTask task = new FFmpegAsyncTask();
        // Owner is the downloader, state the video path that goes to the album.
        task.callback = new MultiCallbackHandler(0, downloader, videoPath);
        downloader.cache = task;
        task.execute(new String[]{"-y -f lavfi -i color=c=black:s=720x1280 -i '" + filePath + "' -shortest -c:v libx264 -c:a aac '" + videoPath + "'"});
    }

    @Override
    public final void onError(String errorMsg) {
        if (downloader.downloadDialog != null) {
            downloader.downloadDialog.dismiss();
        }
        ToastUtils.showToast(errorMsg);
    }
}
