/*
 * View-side callbacks a script presenter uses to show a full or filtered list of scripts, each
 * flagged as initial or not.
 */
package com.fenlador.lib.tools.zalvalix.ui.script;

import com.fenlador.lib.common.base.BaseViewProtocol;

import java.util.ArrayList;

public interface ScriptPresenter$ViewProtocol extends BaseViewProtocol {

    void showScripts(ArrayList scripts, boolean isInitial);

    void showFilteredScripts(ArrayList scripts, boolean isInitial);
}
