/*
 * View callbacks that receive prompt pages as raw lists, each paired with a flag for whether more
 * pages follow.
 */
package com.fenlador.lib.tools.gpt.ui.prompt;

import com.fenlador.lib.common.base.BaseViewProtocol;

import java.util.ArrayList;

public interface PromptPresenter$PromptView extends BaseViewProtocol {
        void showPrompts(ArrayList items, boolean hasNextPage);
        void appendPrompts(ArrayList items, boolean hasNextPage);
    }
