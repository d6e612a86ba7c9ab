/*
 * View contract for the task list presenter: two callbacks, each given a list of AsrTaskBean and a
 * hasMore flag.
 */
package com.fenlador.lib.tools.asr.ui.task;

import com.fenlador.lib.common.base.BaseViewProtocol;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskBean;

import java.util.ArrayList;

public interface AsrTaskPresenter$ViewProtocol extends BaseViewProtocol {
    void showTaskList(ArrayList<AsrTaskBean> tasks, boolean hasMore);

    void showMoreTasks(ArrayList<AsrTaskBean> tasks, boolean hasMore);
}
