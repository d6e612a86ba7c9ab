/*
 * Turns a tap on a task row into an option sheet: the tapped AsrTaskBean is read from the
 * fragment's adapter and passed, with its index, to the AsrTaskOptionHandler that receives the
 * choice.
 */
package com.fenlador.lib.tools.asr.ui.task;

import android.view.View;

import app.asr.task.AsrTaskListFragment;

import com.fenlador.lib.tools.asr.viewmodel.AsrTaskBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

public final class AsrTaskItemClickHandler implements UIRecyclerView.AdapterDelegate {
    public final AsrTaskListFragment fragment;

    public AsrTaskItemClickHandler(AsrTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View cell, int forIndex) {
        AsrTaskListFragment v = fragment;
        AsrTaskBean bean = (AsrTaskBean) v.adapter.getItem(forIndex);
        if (bean == null) {
            return;
        }
        // Only status 0 enables details; a bean with taskStatus 1 gets the sheet with that cell
        // disabled.
        boolean enableDetails = bean.taskStatus == 0;
        AsrTaskOptionDialog dialog = new AsrTaskOptionDialog();
        dialog.detailsEnabled = enableDetails;
        dialog.setOnOptionSelectListener(new AsrTaskOptionHandler(this, bean, forIndex));
        dialog.showInChildFragment(v.self());
    }

    @Override
    public void onItemSelected(int index) {

    }

    @Override
    public void onDataRefresh() {

    }
}
