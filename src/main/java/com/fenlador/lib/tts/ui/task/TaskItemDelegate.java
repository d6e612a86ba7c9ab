/*
 * Click handler for the rows of TtsTaskFragment's work list. It looks up the tapped TtsTaskBean,
 * opens a TtsTaskOptionDialog over the fragment, and hands the chosen option to a
 * TaskOptionSelectListener built with the task's fields, the row view and its position. The
 * selection and refresh callbacks do nothing.
 */
package com.fenlador.lib.tts.ui.task;

import android.view.View;

import com.fenlador.lib.tts.viewmodel.TtsTaskBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.logging.StringUtils;
import tts.task.ui.TaskOptionSelectListener;
import tts.task.ui.TtsTaskFragment;

/**
 * Work rows: a tap opens the option sheet of that work.
 */
public final class TaskItemDelegate implements UIRecyclerView.AdapterDelegate {
    public final TtsTaskFragment fragment;

    public TaskItemDelegate(TtsTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        TtsTaskBean task = (TtsTaskBean) fragment.listAdapter.getItem(position);
        // A null item opens no sheet.
        if (task == null) {
            return;
        }
        TtsTaskOptionDialog dialog = new TtsTaskOptionDialog();
        // Must be set before the sheet is shown, because it is read when the sheet's view is
        // created.
        dialog.bgmEnabled = StringUtils.isNotEmpty(task.audioBgmPath);
        // The task's fields are copied now, together with the row view and position, for when an
        // option is chosen.
        dialog.setOnOptionSelectListener(new TaskOptionSelectListener(this, view, task, task.filepath, task.title, task.audioBgmPath, task.code, position));
        dialog.showInChildFragment(fragment);
    }

    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void onDataRefresh() {
    }
}
