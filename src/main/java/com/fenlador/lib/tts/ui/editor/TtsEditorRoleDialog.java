/*
 * Bottom sheet for picking a role from a MultiTypeListAdapter, reusing the emotion dialog's layout
 * and view ids. Callers fill the adapter's items and selectedRole before showing it. On view
 * creation, the first item whose value matches becomes selectedPosition. The commit button is
 * wired to an ActionClickListener with code 23.
 */
package com.fenlador.lib.tts.ui.editor;

import app.logging.StringUtils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewmodel.TtsAnchorRoleItemDTO;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.asr.task.MultiTypeListAdapter;

import java.util.ArrayList;

import app.account.listener.ActionClickListener;

public class TtsEditorRoleDialog extends BaseBottomSheetFragment {

    public String selectedRole;
    public OnRoleSelectListener roleSelectListener;

    public final MultiTypeListAdapter adapter = new MultiTypeListAdapter(12);

    @Override
    public int layoutId() {
        // This is the same layout as the emotion dialog, so the commit button and recycler view
        // below are found by the emotion ids.
        return R.layout.tts_editor_emotion_select_dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.tts_emotion_commit_btn).setOnClickListener(new ActionClickListener(this, 23));

        UIRecyclerView recyclerView = view.findViewById(R.id.tts_emotion_recycler_view);
        recyclerView.setVerticalGrid(5);
        recyclerView.addGridSpacing(10,15,true);
        recyclerView.setAdapter(adapter);

        // Preselect the role whose value matches the current one
        if (StringUtils.isNotEmpty(selectedRole)) {
            ArrayList items = adapter.items;
            for (int i = 0; i < items.size(); i++) {
                if (selectedRole.equalsIgnoreCase(((TtsAnchorRoleItemDTO) items.get(i)).value)) {
                    adapter.selectedPosition = i;
                    break;
                }
            }
        }

    }

    public void setOnRoleSelectListener(OnRoleSelectListener roleSelectListener) {
        this.roleSelectListener = roleSelectListener;
    }

    public interface OnRoleSelectListener {
        void onRoleSelected(@NonNull TtsAnchorRoleItemDTO anchorRoleItemDTO);
    }
}
