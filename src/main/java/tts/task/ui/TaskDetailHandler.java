/*
 * Success callback for the work-detail request. It binds the reply only when the reply has data
 * and the fragment's content view exists, casting the data to a detail record and passing it to
 * the fragment's static bind method.
 */
package tts.task.ui;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tts.viewmodel.TtsTaskDetailDto;

/**
 * Binds the loaded work into the detail page.
 */
public final class TaskDetailHandler implements ApiSuccessHandler {
    public final TtsTaskDetailFragment fragment;

    public TaskDetailHandler(TtsTaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess2(YYResult result) {
        // A null contentTv means the page's views are not there to fill, so the reply is dropped
        // rather than bound.
        if (fragment.contentTv != null && result.data != null) {
            TtsTaskDetailFragment.bindDetail(fragment, (TtsTaskDetailDto) result.data);
        }
    }
}
