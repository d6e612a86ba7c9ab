/*
 * A deferred save of a task's audio to the music folder, posted to a view and run later. Mode 0
 * saves url under the given name; any other mode appends "BGM" to the name. Example: name "t42" in
 * mode 1 is saved as 声匣_t42BGM plus the URL's extension. A null name becomes "nullBGM" through
 * string concatenation.
 */
package tts.task.ui;

import com.fenlador.lib.tts.ui.task.TaskItemDelegate;

public final class TaskSaveMusicRunnable implements Runnable {

    public final int mode;
    public final TaskItemDelegate presenter;
    public final String url;
    public final String name;

    public TaskSaveMusicRunnable(TaskItemDelegate presenter, String url, String name, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.url = url;
        this.name = name;
    }

    @Override
    public final void run() {
        int action = this.mode;
        String name = this.name;
        String url = this.url;
        TaskItemDelegate presenter = this.presenter;
        switch (action) {
            case 0:
                TtsTaskFragment.saveMusic(presenter.fragment, url, name);
                return;
            default:
                String bgmName = name + "BGM";
                TtsTaskFragment.saveMusic(presenter.fragment, url, bgmName);
                return;
        }
    }
}
