/*
 * Serves as one handler type for several option dialogs and confirmations, with the branch chosen
 * by kind. The target and payload fields hold a fragment or delegate and an id or item, and each
 * callback casts them to the types its kind implies. For kind 1, an option from the ASR task
 * dialog can copy the task code, open the detail page or ask for confirmation. The confirmation's
 * delete action is a new kind 0 instance, whose onAction sends the delete request. In onAction,
 * kinds 2 and 4 and the default branch delete from other lists. Kind 3 comes from the font
 * constructor and serves onDownloadResult, and onOptionSelected treats every kind but 1 as a draft
 * option.
 */
package app.asr.home;

import com.fenlador.lib.tools.asr.api.AsrApis;
import com.fenlador.lib.tools.asr.ui.task.AsrTaskOptionDialog;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskBean;
import com.fenlador.lib.tools.ralleza.ui.font.TCFontManager$OnDownloadListener;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.draft.TtsDraftAdapterDelegate;
import com.fenlador.lib.tts.ui.draft.TtsDraftOptionDialog;
import com.fenlador.lib.tts.viewmodel.TtsTaskDeleteReq;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;
import com.fenlador.uikit.controller.UIViewController;

import app.asr.task.AsrTaskDetailFragment;
import app.asr.task.AsrTaskListFragment;
import app.callback.MultiCallbackHandler;
import app.draft.DraftActionRunnable;
import app.draft.DraftListFragment;
import app.ralleza.setting.FontInstallRunnable;
import app.ralleza.setting.FontItemClickDelegate;
import app.ralleza.font.FontItem;
import tts.task.ui.TtsTaskFragment;
import app.logging.CommonUtils;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;

public final class TaskOptionCallback implements UIAlertDialog$ActionHandler, AsrTaskOptionDialog.OnOptionSelectListener,
        TCFontManager$OnDownloadListener, TtsDraftOptionDialog.OnOptionSelectListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    /**
     * The font constructor fixes kind 3; onDownloadResult reads target and payload as this
     * delegate and font item.
     */
    public TaskOptionCallback(FontItemClickDelegate delegate, int position, FontItem item) {
        this.kind = 3;
        this.target = delegate;
        this.position = position;
        this.payload = item;
    }

    public TaskOptionCallback(Object target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onOptionSelected(int option) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        Object target = this.target;

        switch (kind) {
            default:
                // Every kind other than 1 lands here: the option, position, delegate and workId go
                // into a DraftActionRunnable, which CommonUtils.postDelayed runs 500 ms later.
                TtsDraftAdapterDelegate delegate = (TtsDraftAdapterDelegate) target;
                String workId = (String) payload;
                Runnable runnable = new DraftActionRunnable(option, position, delegate, workId);
                CommonUtils.postDelayed(500L, runnable);
                break;

            case 1:
                TaskItemClickListener listener = (TaskItemClickListener) target;
                AsrTaskBean task = (AsrTaskBean) payload;
                AsrTaskFragment fragment = listener.task;
                switch (option) {
                    default:
                        // Only option 5 acts in this branch; any other unmatched option does
                        // nothing.
                        if (option != 5) break;
                        String id = task.taskCode;
                        UIAlertDialog alert = new UIAlertDialog(fragment.getContext());
                        alert.message = "确定要删除该任务吗？";
                        alert.addAction(AlertDialogAction.CANCEL);
                        // The confirm action is a kind 0 callback carrying the fragment, task code
                        // and position, so its onAction deletes that task. For a tap on row 3, it
                        // becomes deleteTask(taskCode) with DeleteSuccessHandler(fragment, 3, 8).
                        alert.addAction(UIAlertDialog.createAction("删除", new TaskOptionCallback(fragment, id, position, 0)));
                        alert.show();
                        break;

                    case 4:
                        UIViewController controller = fragment.self();
                        String taskCode = task.taskCode;
                        AsrTaskDetailFragment detail = new AsrTaskDetailFragment();
                        // The task code is passed to the detail page as an argument under the key
                        // TASK_CODE before the page is pushed.
                        ToastUtils.ensureArguments(detail).putString("TASK_CODE", taskCode);
                        controller.requireNavigationFragment().pushFragment(detail);
                        break;

                    case 3:
                        // Formats the task code into a labelled string and copies it through
                        // ListUtils.copyText.
                        ListUtils.copyText(fragment.getContext(), StringUtils.format("任务id:%s", task.taskCode));
                        break;
                }
                break;
        }
    }

    @Override
    public void onDownloadResult(boolean success) {
        FontItemClickDelegate delegate = (FontItemClickDelegate) target;
        FontItem item = (FontItem) payload;

        Runnable runnable = new FontInstallRunnable(position, item, delegate, success);
        // runOnUiThread makes FontInstallRunnable run on the main thread, whatever thread reports
        // the download result.
        delegate.fragment.requireActivity().runOnUiThread(runnable);
    }

    @Override
    public void onAction() {
        // Each kind pairs a target type with a delete API and a DeleteSuccessHandler code: 0 with
        // AsrTaskFragment and 8, 2 with AsrTaskListFragment and 9, 4 with DraftListFragment and
        // 11, and any other kind with TtsTaskFragment and 12.
        switch (kind) {
            case 0: {
                AsrTaskFragment asrTaskFragment = (AsrTaskFragment) target;
                String taskCode = (String) payload;
                MultiCallbackHandler.enqueue(AsrApis.API.deleteTask(taskCode), true,
                        new DeleteSuccessHandler(asrTaskFragment, position, 8));
                break;
            }

            case 2: {
                AsrTaskListFragment taskListFragment = (AsrTaskListFragment) target;
                String taskId = (String) payload;
                MultiCallbackHandler.enqueue(AsrApis.API.deleteTask(taskId), true,
                        new DeleteSuccessHandler(taskListFragment, position, 9));
                break;
            }

            case 4: {
                DraftListFragment draftListFragment = (DraftListFragment) target;
                String workId = (String) payload;
                MultiCallbackHandler.enqueue(TtsApis.instance.deleteWork(workId), true,
                        new DeleteSuccessHandler(draftListFragment, position, 11));
                break;
            }

            default: {
                TtsTaskFragment ttsTaskFragment = (TtsTaskFragment) target;
                String taskCode = (String) payload;
                // The TTS delete takes a request object whose code is the task code, unlike the
                // ASR delete, which takes the code directly.
                TtsTaskDeleteReq req = new TtsTaskDeleteReq();
                req.code = taskCode;
                MultiCallbackHandler.enqueue(TtsApis.instance.deleteTask(req), true,
                        new DeleteSuccessHandler(ttsTaskFragment, position, 12));
                break;
            }
        }
    }
}
