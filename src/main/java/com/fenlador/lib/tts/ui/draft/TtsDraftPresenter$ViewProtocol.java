/*
 * View contract with two draft-list calls, each taking a raw list of drafts and a hasMore flag.
 */
package com.fenlador.lib.tts.ui.draft;

import com.fenlador.lib.common.base.BaseViewProtocol;

import java.util.ArrayList;

public interface TtsDraftPresenter$ViewProtocol extends BaseViewProtocol {

    void showDrafts(ArrayList drafts, boolean hasMore);

    void appendDrafts(ArrayList drafts, boolean hasMore);
}
