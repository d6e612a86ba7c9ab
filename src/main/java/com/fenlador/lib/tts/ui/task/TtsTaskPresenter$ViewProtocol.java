/*
 * View callbacks that receive a list of tasks, each with a flag telling whether more remain.
 */
package com.fenlador.lib.tts.ui.task;

import com.fenlador.lib.common.base.BaseViewProtocol;

import java.util.ArrayList;

public interface TtsTaskPresenter$ViewProtocol extends BaseViewProtocol {

    void showTasks(ArrayList tasks, boolean hasMore);

    void appendTasks(ArrayList tasks, boolean hasMore);
}
