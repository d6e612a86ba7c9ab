/*
 * A deferred task-audio download that is posted to a view's queue. When it runs, it asks the
 * delegate's TtsTaskFragment to download the bean's audio. Mode 0 picks the task's main audio
 * file; any other mode picks its background-music file through audioBgmPath.
 */
package tts.task.ui;

import com.fenlador.lib.tts.ui.task.TaskItemDelegate;
import com.fenlador.lib.tts.viewmodel.TtsTaskBean;

public final class TaskDownloadRunnable implements Runnable {

    public final int mode;
    public final TaskItemDelegate presenter;
    public final TtsTaskBean bean;

    public TaskDownloadRunnable(TaskItemDelegate presenter, TtsTaskBean bean, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public final void run() {
        int action = this.mode;
        TtsTaskBean bean = this.bean;
        TaskItemDelegate presenter = this.presenter;
        switch (action) {
            case 0:
                TtsTaskFragment.downloadTaskAudio(presenter.fragment, bean, false);
                return;
            default:
                TtsTaskFragment.downloadTaskAudio(presenter.fragment, bean, true);
                return;
        }
    }
}
