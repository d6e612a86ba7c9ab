/*
 * Holds the paging request and hasMore flag for the task list. It sends requests through the base
 * presenter's z with a request code, and v routes each reply by that code. loadFirstPage resets
 * the page to 1, and every successful reply moves the page forward by one, so the next load-more
 * asks for the following page.
 */
package app.asr.task;

import com.fenlador.lib.common.model.YYPageReq;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.asr.api.AsrApis;
import com.fenlador.lib.tools.asr.ui.task.AsrTaskPresenter$ViewProtocol;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskPageData;

public final class AsrTaskListPresenter extends BasePresenter {
    /**
     * Shared with AsrTaskListRefreshListener, which sends it unchanged for load-more.
     */
    public final YYPageReq pageReq;
    public boolean hasMore;

    public AsrTaskListPresenter(AsrTaskPresenter$ViewProtocol viewProtocol) {
        super(viewProtocol);
        this.pageReq = new YYPageReq();
        this.hasMore = false;
    }

    public final void loadFirstPage() {
        this.hasMore = false;
        YYPageReq yYPageReq = this.pageReq;
        // Example: loadFirstPage sends page 1 and its reply moves it to 2. A load-more then sends
        // 2, and its reply moves it to 3.
        yYPageReq.page = 1;
        z(AsrApis.API.getTaskList(yYPageReq), 1280);
    }

    // 1280: first page, 1281: next page
    @Override
    public final void v(int i, YYResult yYResult) {
        if (i == 1280) {
            AsrTaskPageData asrTaskPageData = (AsrTaskPageData) yYResult.data;
            this.hasMore = asrTaskPageData.hasMore;
            // the next load-more asks for the page after this one
            this.pageReq.page++;
            // The paging state has already moved on, and the view is only updated when r() is
            // true.
            if (r()) {
                ((AsrTaskPresenter$ViewProtocol) o()).showTaskList(asrTaskPageData.list, this.hasMore);
                return;
            }
            return;
        }
        // Same steps as the first-page branch, except that the list is appended instead of
        // replaced.
        if (i == 1281) {
            AsrTaskPageData asrTaskPageData2 = (AsrTaskPageData) yYResult.data;
            this.hasMore = asrTaskPageData2.hasMore;
            this.pageReq.page++;
            if (r()) {
                ((AsrTaskPresenter$ViewProtocol) o()).showMoreTasks(asrTaskPageData2.list, this.hasMore);
            }
        }
    }
}
