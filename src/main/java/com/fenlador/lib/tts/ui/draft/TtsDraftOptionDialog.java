/*
 * Bottom sheet listing three draft actions: edit, details and delete. Each cell is wired to an
 * OptionClickListener holding this dialog and the cell's index 0, 1 or 2. Callers such as the
 * draft list delegate set optionSelectListener before showing it, and OnOptionSelectListener
 * reports a selection as an int index.
 */
package com.fenlador.lib.tts.ui.draft;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tts.R;

import app.draft.OptionClickListener;

public class TtsDraftOptionDialog extends BaseBottomSheetFragment {

    public OnOptionSelectListener optionSelectListener;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public int layoutId() {
        return R.layout.tts_draft_option_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Changing an index here changes what OptionClickListener is given for that cell.
        view.findViewById(R.id.tts_option_edit_cell).setOnClickListener(new OptionClickListener(this, 0));
        view.findViewById(R.id.tts_option_details_cell).setOnClickListener(new OptionClickListener(this, 1));
        view.findViewById(R.id.tts_option_delete_cell).setOnClickListener(new OptionClickListener(this, 2));

    }

    public void setOnOptionSelectListener(OnOptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(int index);
    }

}
