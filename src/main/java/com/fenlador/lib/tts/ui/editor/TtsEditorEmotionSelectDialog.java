/*
 * Bottom sheet for picking an emotion template from an AnchorListAdapter shown in a grid. Callers
 * fill the adapter's items and selectedTemplateId before showing it. When the view is created, the
 * matching item's index becomes the adapter's selectedPosition. The commit button is wired to an
 * ActionClickListener with code 22, and preview playback from the adapter's player is stopped when
 * the sheet pauses.
 */
package com.fenlador.lib.tts.ui.editor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewmodel.TtsAnchorTemplateDTO;
import com.fenlador.uikit.recyclerview.GridSpacingItemDecoration;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.account.listener.ActionClickListener;

import app.media.AudioPlayer;

import app.tts.anchors.AnchorListAdapter;

import app.logging.CommonUtils;

public class TtsEditorEmotionSelectDialog extends BaseBottomSheetFragment {

    /**
     * Zero means no template is chosen; only positive ids trigger the preselection search.
     */
    public int selectedTemplateId;
    public OnEmotionSelectListener emotionSelectListener;

    public final AnchorListAdapter adapter = new AnchorListAdapter(0);

    public TtsEditorEmotionSelectDialog() {
        selectedTemplateId = 0;
    }

    @Override
    public int layoutId() {
        return R.layout.tts_editor_emotion_select_dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop any preview playback when the dialog goes to the background
        AudioPlayer player = (AudioPlayer) adapter.audioPlayer;
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.tts_emotion_commit_btn).setOnClickListener(new ActionClickListener(this, 22));

        UIRecyclerView recyclerView = view.findViewById(R.id.tts_emotion_recycler_view);
        recyclerView.setVerticalGrid(5);
        // Only vertical gaps of 15 dp, converted to pixels for this device, are added; horizontal
        // spacing is zero and edges get none.
        int spacing = CommonUtils.dp2px(view.getContext(), 15);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();
        decoration.includeEdge = false;
        decoration.spacing = 0;
        decoration.verticalSpacing = spacing;
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(adapter);

        // The search runs only with a positive id and a non-empty list; if no item's id matches,
        // selectedPosition keeps its prior value.
        if (selectedTemplateId > 0 && adapter.items.size() > 0) {

            for (int i = 0; i < adapter.items.size(); i++) {
                TtsAnchorTemplateDTO item = (TtsAnchorTemplateDTO) adapter.items.get(i);
                if (item.id == selectedTemplateId) {
                    adapter.selectedPosition = i;
                    break;
                }
            }

        }

    }



    public void setOnEmotionSelectListener(OnEmotionSelectListener emotionSelectListener) {
        this.emotionSelectListener = emotionSelectListener;
    }

    public interface OnEmotionSelectListener {
        void onEmotionSelected(@NonNull TtsAnchorTemplateDTO templateDTO);
    }

}
