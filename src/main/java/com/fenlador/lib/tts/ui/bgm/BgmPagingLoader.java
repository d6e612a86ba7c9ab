/*
 * Loads paged lists for one of three modes fixed at construction: 0 for background music, 1 for
 * drafts, and any other value for tasks. requestPage fetches the next page with page size 20 under
 * tag 1281. First loads and refreshes are started elsewhere under tag 1280, after pageIndex is
 * reset. v then updates hasMore and a page counter and calls the view method for the mode. Mode 0
 * advances pageIndex while the other modes advance pageCursor, and requestPage copies the advanced
 * counter into the other one before it sends.
 */
package com.fenlador.lib.tts.ui.bgm;

import com.fenlador.lib.common.base.BaseViewProtocol;
import com.fenlador.lib.common.model.YYPageData;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.draft.TtsDraftPresenter$ViewProtocol;
import com.fenlador.lib.tts.ui.task.TtsTaskPresenter$ViewProtocol;
import com.fenlador.lib.tts.viewmodel.TtsBgmPageData;
import com.fenlador.lib.tts.viewmodel.TtsDraftPageData;
import com.fenlador.lib.tts.viewmodel.TtsTaskPageData;

import app.asr.task.BasePresenter;

// 请求标记: 1280 首次加载/刷新, 1281 加载更多
public final class BgmPagingLoader extends BasePresenter {

    public int pageCursor = 1;   // 页面游标
    public int pageIndex = 1;      // 页面索引
    public boolean hasMore = false;
    /**
     * The view given to the constructor must implement the protocol for this mode, because v casts
     * o() to the BGM, draft or task protocol.
     */
    public final int mode;

    public BgmPagingLoader(BaseViewProtocol viewProtocol, int mode) {
        super(viewProtocol);
        this.mode = mode;
    }

    public final void requestPage() {
        // 分页功能: 加载下一页
        int pageSize = 20;
        switch (mode) {
            case 0 -> {
                // Worked example: a refresh asks for page 1, and its response raises pageIndex to
                // 2. requestPage then asks for page 2 and records pageCursor as 2, and that
                // response raises pageIndex to 3.
                pageCursor = pageIndex;
                z(TtsApis.instance.getBgmList(pageIndex, pageSize), 1281);
            }
            case 1 -> {
                // These modes read the counter from pageCursor; with both counters at 1, the first
                // call asks for page 1 and its response raises pageCursor to 2.
                pageIndex = pageCursor;
                z(TtsApis.instance.getDraftList(pageIndex, pageSize), 1281);
            }
            default -> {
                pageIndex = pageCursor;
                z(TtsApis.instance.getTaskList(pageIndex, pageSize), 1281);
            }
        }
    }

    @Override
    public final void v(int responseCode, YYResult result) {
        switch (mode) {
            case 0 -> {
                YYPageData pageData;
                // Tag 1280 replaces the list and tag 1281 appends to it; any other response code
                // is ignored.
                if (responseCode == 1280) {
                    pageData = (TtsBgmPageData) result.data;
                    hasMore = pageData.hasMore;
                    // The counter moves before the r() check, so it still advances when the view
                    // call is skipped.
                    pageIndex++;

                    if (!r()) return;
                    ((TtsBgmPresenter$ViewProtocol) o()).showBgmList(pageData.list, hasMore);
                } else if (responseCode == 1281) {
                    pageData = (TtsBgmPageData) result.data;
                    hasMore = pageData.hasMore;
                    pageIndex++;

                    if (!r()) return;
                    ((TtsBgmPresenter$ViewProtocol) o()).showMoreBgm(pageData.list, hasMore);        // 显示更多数据
                }
            }
            case 1 -> {
                YYPageData pageData;
                if (responseCode == 1280) {
                    pageData = (TtsDraftPageData) result.data;
                    // Drafts advance pageCursor, which requestPage copies into pageIndex before
                    // the next request.
                    pageCursor++;
                    hasMore = pageData.hasMore;

                    if (!r()) return;        // 视图判空
                    ((TtsDraftPresenter$ViewProtocol) o()).showDrafts(pageData.list, hasMore);
                } else if (responseCode == 1281) {
                    pageData = (TtsDraftPageData) result.data;
                    pageCursor++;
                    hasMore = pageData.hasMore;

                    if (!r()) return;        // 视图判空
                    ((TtsDraftPresenter$ViewProtocol) o()).appendDrafts(pageData.list, hasMore);        // 显示更多数据
                }
            }
            default -> {
                YYPageData pageData;
                if (responseCode == 1280) {
                    pageData = (TtsTaskPageData) result.data;
                    // Tasks follow the draft scheme: pageCursor advances, then the task view shows
                    // or appends.
                    pageCursor++;
                    hasMore = pageData.hasMore;

                    if (!r()) return;        // 视图判空
                    ((TtsTaskPresenter$ViewProtocol) o()).showTasks(pageData.list, hasMore);
                } else if (responseCode == 1281) {
                    pageData = (TtsTaskPageData) result.data;
                    pageCursor++;
                    hasMore = pageData.hasMore;

                    if (!r()) return;        // 视图判空
                    ((TtsTaskPresenter$ViewProtocol) o()).appendTasks(pageData.list, hasMore);
                }
            }
        }
    }
}
