/*
 * Bottom sheet of nine option cells. Each cell's index in cells is the option number that an
 * OptionClickListener passes to selectOption, which dismisses the sheet and then tells the
 * listener. Cells 0 to 5 always show, and cells 6 to 8 show only when bgmEnabled is true. Because
 * visibility is decided in onViewCreated, bgmEnabled and the listener must be set before the sheet
 * is shown.
 */
package com.fenlador.lib.tts.ui.task;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tts.R;

import tts.task.ui.OptionClickListener;

/**
 * Option sheet of a work: download, save, copy the audio address or the task id, details,
 * delete, and the same for the version with background music (shown only when it exists).
 */
public class TtsTaskOptionDialog extends BaseBottomSheetFragment {

    public static final int TAG_STATIC_ZERO = 0;

    public OnOptionSelectListener optionSelectListener;
    /**
     * The default false hides cells 6 to 8.
     */
    public boolean bgmEnabled = false;

    @Override
    public int layoutId() {
        return R.layout.tts_task_option_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order fixes the option numbers: 0 download, 1 export, 2 copy audio path, 3 copy task
        // code, 4 details, 5 delete, and 6 to 8 the first three again for the second set of ids.
        // Reordering changes what each number means to the listener.
        int[] cells = {
                R.id.tts_option_download_cell,
                R.id.tts_option_export_cell,
                R.id.tts_option_copy_audio_path_cell,
                R.id.tts_option_copy_task_code_cell,
                R.id.tts_option_details_cell,
                R.id.tts_option_delete_cell,
                R.id.tts_option_download_cell2,
                R.id.tts_option_export_cell2,
                R.id.tts_option_copy_audio_path_cell2,
        };
        for (int i = 0; i < cells.length; i++) {
            // Each id must exist in the layout, otherwise setOnClickListener throws a
            // NullPointerException.
            View cell = view.findViewById(cells[i]);
            cell.setOnClickListener(new OptionClickListener(this, i));
            // Cells 6 to 8 act on the background-music version.
            if (i >= 6) {
                cell.setVisibility(bgmEnabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void selectOption(int option) {
        // The sheet is dismissed before the listener runs, and also when no listener is set.
        dismiss();
        if (optionSelectListener != null) {
            optionSelectListener.onOptionSelected(option);
        }
    }

    public void setOnOptionSelectListener(OnOptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(int option);
    }
}
