/*
 * Runs one posted UI action on the main thread, with kind choosing the target and how payload and
 * code are read. The actions report a finished download path, end an inspiration or translate
 * request, or refresh one row of the multi-voice adapter.
 */
package download;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.features.download.QXDownloadRunnable$OnDownloadListener;
import com.fenlador.lib.tts.ui.multi.TtsMultiAdapterActions;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceAdapter;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;
import app.meldefen.VipRequireDialog;
import app.inspiration.InspirationApplyListener;
import app.inspiration.InspirationEditFragment;
import translate.TranslateCallback;
import translate.TranslateFragment;

public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int code;

    @Override
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object payload = this.payload;
        Object target = this.target;
        // kind selects which of the bundled actions runs
        switch (kind) {
            // Kind 0 comes from FileDownloadTask after a successful read, with the saved path as
            // payload.
            case 0: {
                FileDownloadTask task = (FileDownloadTask) target;
                String path = (String) payload;
                QXDownloadRunnable$OnDownloadListener l = task.listener;
                if (l != null) {
                    l.onComplete(path);
                }
                return;
            }
            case 1: {
                InspirationApplyListener holder = (InspirationApplyListener) target;
                String message = (String) payload;
                InspirationEditFragment frag = holder.fragment;
                // Generating ends and the output clears for every code, not only the two checked
                // below.
                frag.setGenerating(false);
                frag.outputEdit.setText(null);
                // For these two codes the payload message becomes the title of a VipRequireDialog
                // hosted by the fragment.
                if (code == 40200 || code == 40201) {
                    BaseKeyboardFragment keyboardFragment = frag.self();
                    VipRequireDialog dlg = new VipRequireDialog();
                    dlg.host = keyboardFragment;
                    dlg.title = message;
                    dlg.showInFragment(keyboardFragment);
                }
                return;
            }
            case 2: {
                TranslateCallback callback = (TranslateCallback) target;
                String message = (String) payload;
                int i = TranslateFragment.DEFAULT_MODE;
                TranslateFragment frag = callback.fragment;
                // Loading ends and the output clears for every code. A dialog follows only for the
                // two codes below.
                frag.setLoading(false);
                frag.resultView.setText(null);
                if (code == 40200 || code == 40201) {
                    BaseKeyboardFragment keyboardFragment = frag.self();
                    VipRequireDialog dlg = new VipRequireDialog();
                    dlg.host = keyboardFragment;
                    dlg.title = message;
                    dlg.showInFragment(keyboardFragment);
                }
                return;
            }
            // Reached by kind 3 from the second constructor, where code is the adapter position.
            default: {
                TtsMultiAdapterActions actions = (TtsMultiAdapterActions) target;
                TtsMultiVoiceItemData voiceData = (TtsMultiVoiceItemData) payload;
                TtsMultiVoiceAdapter adapter = actions.fragment.adapter;
                // The item is updated in place, and notifyItemChanged makes the adapter rebind
                // that single row.
                adapter.getItem(code).init(voiceData);
                adapter.notifyItemChanged(code);
            }
        }
    }

    /**
     * Used for kinds 0 to 2, where payload is a path or message string.
     */
    public UiUpdateRunnable(Object target, String payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Always sets kind 3, storing the voice data as payload and the position as code.
     */
    public UiUpdateRunnable(int position, TtsMultiAdapterActions actions, TtsMultiVoiceItemData voiceData) {
        this.kind = 3;
        this.target = actions;
        this.payload = voiceData;
        this.code = position;
    }
}
