/*
 * View callbacks for anchor search results, split into an initial list and further results, each
 * passed with a hasMore flag.
 */
package com.fenlador.lib.tts.ui.anchor;

import com.fenlador.lib.common.base.BaseViewProtocol;

import java.util.ArrayList;

public interface TtsAnchorSearchPresenter$ViewProtocol extends BaseViewProtocol {
    void showSearchResults(ArrayList items, boolean hasMore);

    void showMoreSearchResults(ArrayList items, boolean hasMore);
}
