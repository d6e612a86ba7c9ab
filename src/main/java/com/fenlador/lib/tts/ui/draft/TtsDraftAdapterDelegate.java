/*
 * Handles taps on a DraftListFragment's draft list. It looks up the tapped row's TtsDraftBean and
 * shows a TtsDraftOptionDialog. The dialog's selection goes to a TaskOptionCallback built from
 * this delegate, the draft's workId, the row position and the code 5.
 */
package com.fenlador.lib.tts.ui.draft;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenlador.lib.tts.viewmodel.TtsDraftBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.asr.home.TaskOptionCallback;

import app.draft.DraftListFragment;

public final class TtsDraftAdapterDelegate implements UIRecyclerView.AdapterDelegate {

    public final DraftListFragment presenter;

    public TtsDraftAdapterDelegate(DraftListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        TtsDraftBean draftBean = (TtsDraftBean) presenter.listAdapter.getItem(position);
        // A missing item at the position ends the tap with no dialog.
        if( draftBean == null ) return;
        String workId = draftBean.workId;

        TtsDraftOptionDialog optionDialog = new TtsDraftOptionDialog();
        optionDialog.setOnOptionSelectListener(new TaskOptionCallback(this, workId, position, 5));
        optionDialog.showInChildFragment(presenter.self());
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onDataRefresh() {

    }
}
