package translate;

import androidx.constraintlayout.motion.widget.c0_2;

import com.fenlador.lib.tools.gpt.api.OpenAiService$OnEventListener;

import app.logging.CommonUtils;
import download.UiUpdateRunnable;

/**
 * Streams a translation into the fragment. Callbacks arrive off the main thread and are posted
 * to it: each piece of text shows the result so far, an error ends loading and clears the result
 * (with the VIP dialog for 40200/40201).
 */
public final class TranslateCallback implements OpenAiService$OnEventListener {
    public final TranslateFragment fragment;
    public final StringBuilder result = new StringBuilder();

    public TranslateCallback(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        CommonUtils.runOnMainThread(() -> fragment.setLoading(true));
    }

    @Override
    public void onContent(String content) {
        result.append(content);
        CommonUtils.runOnMainThread(new c0_2(10, this, result.toString()));
    }

    @Override
    public void onError(int responseCode, String error) {
        CommonUtils.runOnMainThread(new UiUpdateRunnable(this, error, responseCode, 2));
    }

    @Override
    public void onFinish() {
        CommonUtils.runOnMainThread(() -> fragment.setLoading(false));
    }
}
