/*
 * Opens an options dialog for a tapped task in the home task list. The chosen option is handled by
 * a kind 1 TaskOptionCallback that holds this listener, the task and its position.
 */
package app.asr.home;

import android.view.View;

import com.fenlador.lib.tools.asr.ui.task.AsrTaskOptionDialog;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

public final class TaskItemClickListener implements UIRecyclerView.AdapterDelegate {
    public final AsrTaskFragment task;

    public TaskItemClickListener(AsrTaskFragment task) {
        this.task = task;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        AsrTaskFragment fragment = this.task;
        AsrTaskBean item = (AsrTaskBean) fragment.adapter.getItem(position);
        // No dialog opens when the adapter has no item at that position.
        if (item == null) {
            return;
        }

        // Details are offered only for tasks whose taskStatus is 0.
        boolean detailsEnabled = (item.taskStatus == 0);

        AsrTaskOptionDialog dialog = new AsrTaskOptionDialog();
        dialog.detailsEnabled = detailsEnabled;
        TaskOptionCallback listener = new TaskOptionCallback(this, item, position, 1);
        dialog.setOnOptionSelectListener(listener);
        dialog.showInChildFragment(fragment.self());
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onDataRefresh() {
    }
}
