/*
 * Bottom sheet offering three task actions. The caller sets detailsEnabled and the select listener
 * before showing it; onViewCreated then finds the three cells in asr_task_option_dialog, disables
 * the details cell when needed and gives each cell an AsrTaskOptionClickListener built from this
 * dialog and a fixed index.
 */
package com.fenlador.lib.tools.asr.ui.task;

import android.os.Bundle;
import android.view.View;

import app.asr.task.AsrTaskOptionClickListener;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.tableview.UITableViewCellValue1;

public class AsrTaskOptionDialog extends BaseBottomSheetFragment {
    public interface Option {
    }

    public static final int DEFAULT_OPTION = 0;

    public interface OnOptionSelectListener {
        void onOptionSelected(int option);
    }

    public OnOptionSelectListener optionSelectListener;
    /**
     * Read once in onViewCreated, so it must be set before the view is created; later changes do
     * not reach the cell through this code.
     */
    public boolean detailsEnabled = false;

    @Override
    public final int layoutId() {
        return R.layout.asr_task_option_dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        UITableViewCellValue1 copyTask = view.findViewById(R.id.asr_option_copy_task_code_cell);
        UITableViewCellValue1 details = view.findViewById(R.id.asr_option_details_cell);
        UITableViewCellValue1 delete = view.findViewById(R.id.asr_option_delete_cell);
        //详情不可用时禁用该项
        if (!detailsEnabled) {
            details.setEnabled(false);
        }
        copyTask.setOnClickListener(new AsrTaskOptionClickListener(this, 0));
        details.setOnClickListener(new AsrTaskOptionClickListener(this, 1));
        delete.setOnClickListener(new AsrTaskOptionClickListener(this, 2));
    }

    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.optionSelectListener = listener;
    }
}
