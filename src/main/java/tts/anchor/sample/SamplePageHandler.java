package tts.anchor.sample;

import com.fenlador.lib.common.api.ApiProgressHandler;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSamplePageData;

/**
 * One page of samples: page 1 replaces the list, later pages append to it. The refresh header
 * or load-more footer stops when the request ends, whatever its outcome.
 */
public final class SamplePageHandler implements ApiSuccessHandler, ApiProgressHandler {
    public final SampleItemFragment fragment;
    public final Long sceneId;
    public final int page;

    public SamplePageHandler(SampleItemFragment fragment, Long sceneId, int page) {
        this.fragment = fragment;
        this.sceneId = sceneId;
        this.page = page;
    }

    @Override
    public final boolean onProgress(boolean flag) {
        if (!flag && fragment.recyclerView != null) {
            if (page == 1) {
                fragment.recyclerView.stopRefreshing();
            } else {
                fragment.recyclerView.finishLoadingMore();
            }
        }
        return false;
    }

    @Override
    public final void onSuccess2(YYResult result) {
        // A reply for a scene that is no longer selected is dropped.
        if (fragment.recyclerView == null || !sceneId.equals(fragment.sceneId)) {
            return;
        }
        TtsAnchorSamplePageData data = (TtsAnchorSamplePageData) result.data;
        fragment.page = page + 1;
        if (page == 1) {
            fragment.adapter.setItems(data == null ? null : data.list);
        } else if (data != null) {
            fragment.adapter.addItems(data.list);
        }
        fragment.recyclerView.setHasMoreData(data != null && data.hasMore);
    }
}
