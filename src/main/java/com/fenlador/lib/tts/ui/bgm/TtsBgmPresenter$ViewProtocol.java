/*
 * View callbacks for background-music pages: showBgmList handles tag 1280 responses and
 * showMoreBgm handles tag 1281 responses, each with a hasMore flag.
 */
package com.fenlador.lib.tts.ui.bgm;

import com.fenlador.lib.common.base.BaseViewProtocol;

import java.util.ArrayList;

public interface TtsBgmPresenter$ViewProtocol extends BaseViewProtocol {
    void showBgmList(ArrayList list, boolean hasMore);

    void showMoreBgm(ArrayList list, boolean hasMore);
}
