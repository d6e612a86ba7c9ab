package app.inspiration;

import androidx.constraintlayout.motion.widget.c0_2;

import com.fenlador.lib.tools.gpt.api.OpenAiService$OnEventListener;

import app.logging.CommonUtils;
import download.UiUpdateRunnable;

/**
 * Streams a template's output into the editor. Stream callbacks arrive off the main thread and
 * are posted to it: start and finish toggle generating, each piece of text shows the output so
 * far, an error clears it (with the VIP dialog for 40200/40201).
 */
public final class InspirationApplyListener implements OpenAiService$OnEventListener {
    public final InspirationEditFragment fragment;
    public final StringBuilder output = new StringBuilder();

    public InspirationApplyListener(InspirationEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        CommonUtils.runOnMainThread(new DelayedAction(this, 0));
    }

    @Override
    public void onContent(String content) {
        output.append(content);
        CommonUtils.runOnMainThread(new c0_2(9, this, output.toString()));
    }

    @Override
    public void onError(int responseCode, String error) {
        CommonUtils.runOnMainThread(new UiUpdateRunnable(this, error, responseCode, 1));
    }

    @Override
    public void onFinish() {
        CommonUtils.runOnMainThread(new DelayedAction(this, 1));
    }
}
