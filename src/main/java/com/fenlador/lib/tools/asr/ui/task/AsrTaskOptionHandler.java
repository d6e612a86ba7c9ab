/*
 * Carries out the action picked in the option sheet for one task row, using the list fragment held
 * by the click handler. Option 3 copies the task code as text, 4 pushes a detail page for the
 * task, and 5 asks for confirmation before a delete callback runs; any other value falls through
 * the switch and does nothing.
 */
package com.fenlador.lib.tools.asr.ui.task;

import app.asr.home.TaskOptionCallback;
import app.asr.task.AsrTaskDetailFragment;
import app.asr.task.AsrTaskListFragment;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.logging.ToastUtils;

import com.fenlador.lib.tools.asr.viewmodel.AsrTaskBean;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIViewController;

public final class AsrTaskOptionHandler implements AsrTaskOptionDialog.OnOptionSelectListener {
    public final AsrTaskItemClickHandler owner;
    public final AsrTaskBean bean;
    public final int position;

    public AsrTaskOptionHandler(AsrTaskItemClickHandler owner, AsrTaskBean bean, int position) {
        this.owner = owner;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onOptionSelected(int option) {
        AsrTaskBean bean = this.bean;
        AsrTaskListFragment fragment = owner.fragment;
        switch (option) {
            case 3: // 任务id
                ListUtils.copyText(fragment.getContext(), StringUtils.format("任务id:%s", bean.taskCode));
                break;
            case 4: // 任务详情
                // The task code goes into the detail fragment's arguments under TASK_CODE before
                // the push, so the page can read it.
                UIViewController vc = fragment.self();
                AsrTaskDetailFragment detail = new AsrTaskDetailFragment();
                ToastUtils.ensureArguments(detail).putString("TASK_CODE", bean.taskCode);
                vc.requireNavigationFragment().pushFragment(detail);
                break;
            case 5: // 删除任务
                // Nothing is deleted here; the 删除 action's TaskOptionCallback gets the fragment,
                // task code, row position and the value 2.
                UIAlertDialog alert = new UIAlertDialog(fragment.getContext());
                alert.message = "确定要删除该任务吗？";
                alert.addAction(AlertDialogAction.CANCEL);
                alert.addAction(UIAlertDialog.createAction("删除",
                        new TaskOptionCallback(fragment, bean.taskCode, position, 2)));
                alert.show();
                break;
        }
    }
}
