package oss.upload;

/**
 * Shows an upload percentage on the uploader's dialog (run on the main thread).
 */
public final class ProgressUpdateTask implements Runnable {
    public final OssUploader uploader;
    public final int progress;

    public ProgressUpdateTask(OssUploader uploader, int progress) {
        this.uploader = uploader;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (uploader.progressDialog != null) {
            uploader.progressDialog.updateProgress(progress);
        }
    }
}
