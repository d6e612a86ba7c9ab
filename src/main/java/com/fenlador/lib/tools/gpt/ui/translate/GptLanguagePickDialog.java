/*
 * Bottom sheet that loads the language list from GptApis when its view is created and shows it in
 * a selectable list adapter. It marks the entry whose id matches the preset selected language. A
 * tap or a selection change reports that language to the listener and then dismisses the sheet.
 */
package com.fenlador.lib.tools.gpt.ui.translate;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.api.GptApis;
import com.fenlador.lib.tools.gpt.model.GptLanguageItemBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import java.util.List;

import app.asr.task.MultiTypeListAdapter;
import app.callback.MultiCallbackHandler;

/**
 * Bottom sheet listing the target languages (/mapi/gpt/translate/languageList); a tap reports the
 * language to the listener and closes the sheet.
 */
public class GptLanguagePickDialog extends BaseBottomSheetFragment implements UIRecyclerView.AdapterDelegate {
    public GptLanguagePickDialog$OnLanguagePickListener listener;
    public GptLanguageItemBean selected;
    public final MultiTypeListAdapter adapter = new MultiTypeListAdapter(6);

    @Override
    public int layoutId() {
        return R.layout.gpt_language_pick_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UIRecyclerView listView = view.findViewById(R.id.language_list_view);
        listView.setVerticalLinear();
        listView.setAdapter(adapter);
        // The delegate is set before the request is queued, so taps on the loaded rows reach this
        // sheet.
        adapter.delegate = this;
        // The response data is cast to a language list without a check; setLanguages accepts a
        // null list.
        MultiCallbackHandler.enqueue(GptApis.api.getLanguageList(), true, result -> setLanguages((List<GptLanguageItemBean>) result.data));
    }

    public final void setLanguages(List<GptLanguageItemBean> languages) {
        // selectedPosition resets to -1 on every call, so a list without the preset id shows no
        // selection; with duplicate ids the last match wins, since the loop never stops early.
        adapter.selectedPosition = -1;
        if (languages != null && selected != null) {
            for (int i = 0; i < languages.size(); i++) {
                if (selected.id != null && selected.id.equals(languages.get(i).id)) {
                    adapter.selectedPosition = i;
                }
            }
        }
        adapter.setItems(languages);
    }

    @Override
    public void onItemClick(View view, int position) {
        GptLanguageItemBean language = (GptLanguageItemBean) adapter.getItem(position);
        if (language != null && listener != null) {
            listener.onLanguagePick(language);
        }
        // The sheet closes even when the item is missing or no listener is set.
        dismiss();
    }

    // The selectable adapter (type 6) reports a new selection through onItemSelected.
    @Override
    public void onItemSelected(int position) {
        // Passes a null view, which onItemClick never reads.
        onItemClick(null, position);
    }

    @Override
    public void onDataRefresh() {
    }
}
