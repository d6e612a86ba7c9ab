/*
 * Callbacks through which an inspiration presenter hands pages of items to its view, each with a
 * flag telling whether another page follows.
 */
package com.fenlador.lib.tools.gpt.ui.inspiration;

import com.fenlador.lib.common.base.BaseViewProtocol;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;

import java.util.ArrayList;

public interface InspirationPresenter$ViewProtocol extends BaseViewProtocol {
        void showItems(ArrayList<GptInspirationItemBean> items, boolean hasNextPage);
        void appendItems(ArrayList<GptInspirationItemBean> items, boolean hasNextPage);
    }
