/*
 * One presenter class serves three paged searches, chosen by which constructor is used:
 * inspiration search and chat prompts through GptApis, anchor search through TtsApis. The api and
 * request are stored as general types and cast by kind, so calling a refresh method for another
 * kind throws ClassCastException. Refresh methods reset the page counter and hasMore and request
 * page 1. loadNextPage sends the current counter, and v() takes each result, stores hasMore,
 * advances the counter and passes the list to the view.
 */
package app.inspiration;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.common.model.YYPageData;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.gpt.api.GptApis;
import com.fenlador.lib.tools.gpt.model.ChatPromptReq;
import com.fenlador.lib.tools.gpt.model.InspirationSearchReq;
import com.fenlador.lib.tools.gpt.ui.inspiration.InspirationPresenter$ViewProtocol;
import com.fenlador.lib.tools.gpt.ui.prompt.PromptPresenter$PromptView;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorSearchPresenter$ViewProtocol;
import com.fenlador.lib.tts.viewmodel.TtsAnchorPageData;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSearchReq;

import app.asr.task.BasePresenter;

import java.util.ArrayList;

// Request code 1280 loads the first page, 1281 the next one.
public final class PagedSearchPresenter extends BasePresenter {
    /**
     * The next page to request. For example, a refresh sends page 1 and its result sets this to 2;
     * loadNextPage then sends 2, and its result sets 3.
     */
    public int page = 1;
    /**
     * False after a refresh until the first result arrives, so until then loadNextPage does
     * nothing for inspiration and anchor searches.
     */
    public boolean hasMore = false;
    // 0: inspiration search, 1: chat prompts, 2: anchor search
    public final int kind;
    public final Object api;
    /**
     * One request object is reused for every call; the methods here change only its page field.
     */
    public final ProguardType request;

    public PagedSearchPresenter(PromptPresenter$PromptView promptView) {
        super(promptView);
        this.kind = 1;
        this.request = new ChatPromptReq();
        this.api = GptApis.api;
    }

    public PagedSearchPresenter(InspirationPresenter$ViewProtocol inspirationView) {
        super(inspirationView);
        this.kind = 0;
        this.request = new InspirationSearchReq();
        this.api = GptApis.api;
    }

    public PagedSearchPresenter(TtsAnchorSearchPresenter$ViewProtocol anchorSearchView) {
        super(anchorSearchView);
        this.kind = 2;
        this.request = new TtsAnchorSearchReq();
        this.api = TtsApis.instance;
    }

    @Override
    public final void v(int id, YYResult message) {
        // Results are dispatched first by kind, then by request code; other codes are ignored. The
        // view is called only when r() returns true.
        switch (this.kind) {
            case 0:
                if (id == 1280) {
                    Object data = message.data;
                    YYPageData yyPageData = (YYPageData) data;
                    // Only the first page of inspiration results is cached under
                    // INSPIRATION_CACHE, and only when its list is not null. The counter still
                    // reads 1 here because it is advanced after this check.
                    if (this.page == 1) {
                        ArrayList models = yyPageData.list;
                        if (models != null) {
                            UserDefaults.putJson("INSPIRATION_CACHE", models);
                        }
                    }
                    this.hasMore = yyPageData.hasMore;
                    this.page++;
                    if (this.r()) {
                        ((InspirationPresenter$ViewProtocol) this.o()).showItems(yyPageData.list, this.hasMore);
                    }
                } else if (id != 1281) {
                    break;
                } else {
                    Object data = message.data;
                    YYPageData yyPageData = (YYPageData) data;
                    this.hasMore = yyPageData.hasMore;
                    this.page++;
                    if (this.r()) {
                        ((InspirationPresenter$ViewProtocol) this.o()).appendItems(yyPageData.list, this.hasMore);
                    }
                }
                break;
            case 1:
                if (id == 1280) {
                    YYPageData page = (YYPageData) message.data;
                    this.page++;
                    this.hasMore = page.hasMore;
                    // Unlike the inspiration branch, prompts reach the view only when the list is
                    // not null, though the counter and hasMore still update.
                    if (this.r() && page.list != null) {
                        ((PromptPresenter$PromptView) this.o()).showPrompts(page.list, this.hasMore);
                    }
                } else if (id != 1281) {
                } else {
                    YYPageData data = (YYPageData) message.data;
                    this.page++;
                    this.hasMore = data.hasMore;
                    if (this.r() && data.list != null) {
                        ((PromptPresenter$PromptView) this.o()).appendPrompts(data.list, this.hasMore);
                    }
                }
                break;
            default:
                // Covers anchor search and any other kind value, but only the anchor constructor
                // sets one outside 0 and 1.
                if (id == 1280) {
                    TtsAnchorPageData data = (TtsAnchorPageData) message.data;
                    this.hasMore = data.hasMore;
                    ++this.page;
                    if (this.r()) {
                        ((TtsAnchorSearchPresenter$ViewProtocol) this.o()).showSearchResults(data.list, this.hasMore);
                    }
                } else if (id == 1281) {
                    TtsAnchorPageData data2 = (TtsAnchorPageData) message.data;
                    this.hasMore = data2.hasMore;
                    ++this.page;
                    if (this.r()) {
                        ((TtsAnchorSearchPresenter$ViewProtocol) this.o()).showMoreSearchResults(data2.list, this.hasMore);
                    }
                }
                break;
        }
    }

    public final void refreshPromptSearch() {
        // Works only on a chat-prompt presenter; both the request's page and the counter go back
        // to 1.
        ChatPromptReq chatPromptReq = (ChatPromptReq) this.request;
        chatPromptReq.page = 1;
        this.page = 1;
        this.hasMore = false;
        this.z(((GptApis) this.api).listChatPrompts(chatPromptReq), 1280);
    }

    public final void loadNextPage() {
        switch (this.kind) {
            case 0:
                // Inspiration and anchor searches stop once hasMore is false.
                if (this.hasMore) {
                    InspirationSearchReq inspirationReq = (InspirationSearchReq) this.request;
                    inspirationReq.page = this.page;
                    this.z(((GptApis) this.api).searchInspirations(inspirationReq), 1281);
                }
                break;
            case 1:
                // Chat prompts request the next page even when hasMore is false.
                ChatPromptReq promptReq = (ChatPromptReq) this.request;
                promptReq.page = this.page;
                this.z(((GptApis) this.api).listChatPrompts(promptReq), 1281);
                break;
            default:
                if (this.hasMore) {
                    TtsAnchorSearchReq anchorReq = (TtsAnchorSearchReq) this.request;
                    anchorReq.page = this.page;
                    this.z(((TtsApis) this.api).searchAnchors(anchorReq), 1281);
                }
                break;
        }
    }

    public final void refreshAnchorSearch() {
        this.page = 1;
        this.hasMore = false;
        // Works only on an anchor-search presenter.
        TtsAnchorSearchReq anchorReq = (TtsAnchorSearchReq) this.request;
        anchorReq.page = 1;
        this.z(((TtsApis) this.api).searchAnchors(anchorReq), 1280);
    }

    public final void refreshInspirationSearch() {
        this.page = 1;
        this.hasMore = false;
        // Works only on an inspiration-search presenter.
        InspirationSearchReq inspirationReq = (InspirationSearchReq) this.request;
        inspirationReq.page = 1;
        this.z(((GptApis) this.api).searchInspirations(inspirationReq), 1280);
    }
}
