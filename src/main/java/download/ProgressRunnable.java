/*
 * Posts one pending update to run later, with kind choosing the receiver and how code, value and
 * extra are used. Kind 0 forwards a download percent, and the other two switch a TTS editor
 * fragment to a new anchor and request its details.
 */
package download;

import app.tts.TtsAnchorResultHandler;
import app.tts.TtsEditorFragment;
import com.fenlador.lib.account.ui.widget.MultiCallbackHandler;
import com.fenlador.lib.common.features.download.QXDownloadRunnable$OnDownloadListener;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.multi.TtsMultiEditorFragment;

public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final long value;
    public final long extra;

    public ProgressRunnable(Object target, int code, long value, long extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long extra = this.extra;
        int code = this.code;
        long value = this.value;
        Object receiver = this.target;
        switch (kind) {
            case 0: {
                QXDownloadRunnable$OnDownloadListener l = ((FileDownloadTask) receiver).listener;
                if (l != null) {
                    // For downloads, code holds the percent; value and extra are ignored here.
                    l.onProgress(code);
                }
                return;
            }
            case 1: {
                TtsEditorFragment frag = (TtsEditorFragment) receiver;
                // Selecting the anchor already shown does nothing, so no repeat detail request is
                // sent.
                if (value != frag.anchorId) {
                    frag.anchorType = code;
                    frag.anchorId = value;
                    // A value of 0 or less leaves the fragment's previous templateId in place.
                    if (extra > 0) {
                        frag.templateId = extra;
                    }
                    // The request uses the same code and value just stored, so the handler
                    // receives details for the anchor now selected.
                    app.callback.MultiCallbackHandler.enqueue(TtsApis.instance.getAnchorDetail(code, value), true, new TtsAnchorResultHandler(frag, 0));
                }
                return;
            }
            // Any kind other than 0 and 1 reaches here and expects a TtsMultiEditorFragment as the
            // target.
            default: {
                TtsMultiEditorFragment frag = (TtsMultiEditorFragment) receiver;
                if (value != frag.anchorId) {
                    frag.templateType = code;
                    frag.anchorId = value;
                    if (extra > 0) {
                        // Here extra goes into lastRequestTime rather than a template id, again
                        // only when it is positive.
                        frag.lastRequestTime = extra;
                    }
                    app.callback.MultiCallbackHandler.enqueue(TtsApis.instance.getAnchorDetail(code, value), true, new MultiCallbackHandler(frag, 20));
                }
            }
        }
    }
}
