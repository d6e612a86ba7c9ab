/*
 * Carries out the choice made in a task's option dialog, using the task data captured when the
 * listener was built. Downloads and saves are not started directly but posted to the row's view as
 * runnables, so they run later from its queue. Copy options place a path or the formatted task
 * code on the clipboard. Option 4 opens the detail page, and option 5 asks for confirmation before
 * deleting. Unknown option codes are ignored.
 */
package tts.task.ui;

import android.view.View;

import app.asr.home.TaskOptionCallback;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;

import com.fenlador.lib.tts.ui.task.TaskItemDelegate;
import com.fenlador.lib.tts.ui.task.TtsTaskOptionDialog;
import com.fenlador.lib.tts.viewmodel.TtsTaskBean;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;

public final class TaskOptionSelectListener implements TtsTaskOptionDialog.OnOptionSelectListener {

    public final TaskItemDelegate presenter;
    public final View view;
    public final TtsTaskBean task;
    public final String filePath;
    public final int position;
    public final String taskId;
    public final String bgmFilePath;
    public final String taskCode;

    /**
     * Note the parameter order: position comes last, after taskCode, although the fields list it
     * earlier.
     */
    public TaskOptionSelectListener(TaskItemDelegate presenter, View view, TtsTaskBean task, String filePath, String taskId, String bgmFilePath, String taskCode, int position) {
        this.presenter = presenter;
        this.view = view;
        this.task = task;
        this.filePath = filePath;
        this.position = position;
        this.taskId = taskId;
        this.bgmFilePath = bgmFilePath;
        this.taskCode = taskCode;
    }

    @Override
    public final void onOptionSelected(int option) {
        TaskItemDelegate presenter = this.presenter;
        TtsTaskFragment fragment = presenter.fragment;
        View view = this.view;
        TtsTaskBean task = this.task;
        String filePath = this.filePath;
        String taskId = this.taskId;
        String bgmFilePath = this.bgmFilePath;
        String taskCode = this.taskCode;
        switch (option) {
            case 1:
                // Mode 0 saves the task's main audio, named after taskId.
                view.post(new TaskSaveMusicRunnable(presenter, filePath, taskId, 0));
                return;
            case 2:
                ListUtils.copyText(fragment.getContext(), filePath);
                return;
            case 3:
                // Example: a taskCode of "A1" is copied as "任务id:A1".
                String taskCodeFormatted = StringUtils.format("任务id:%s", taskCode);
                ListUtils.copyText(fragment.getContext(), taskCodeFormatted);
                return;
            case 4:
                TtsTaskDetailFragment detailFragment = new TtsTaskDetailFragment();
                // The detail page reads TASK_CODE in its onCreate, so the argument must be set
                // before the fragment is pushed.
                ToastUtils.ensureArguments(detailFragment).putString("TASK_CODE", taskCode);
                fragment.requireNavigationFragment().pushFragment(detailFragment);
                return;
            case 5:
                int staticZero = TtsTaskFragment.TAG_STATIC_ZERO;
                UIAlertDialog alertDialog = new UIAlertDialog(fragment.getContext());
                alertDialog.message = "确定要删除该任务吗？";
                alertDialog.addAction(AlertDialogAction.CANCEL);
                // The delete button's callback gets the fragment, the task code and the row
                // position. Cancel only closes the dialog.
                alertDialog.addAction(UIAlertDialog.createAction("删除", new TaskOptionCallback(fragment, taskCode, position, 6)));
                alertDialog.show();
                return;
            case 6:
                // Mode 0 downloads the main audio file; option 9 below uses mode 1 for the BGM
                // file.
                view.post(new TaskDownloadRunnable(presenter, task, 0));
                return;
            case 7:
                // Mode 1 makes the saved name taskId followed by "BGM".
                view.post(new TaskSaveMusicRunnable(presenter, bgmFilePath, taskId, 1));
                return;
            case 8:
                ListUtils.copyText(fragment.getContext(), bgmFilePath);
                return;
            case 9:
                view.post(new TaskDownloadRunnable(presenter, task, 1));
                return;
            default:
                return;
        }
    }
}
