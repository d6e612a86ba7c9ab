package app.asr.home;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;

import app.asr.task.AsrTaskListFragment;
import app.draft.DraftListFragment;
import tts.task.ui.TtsTaskFragment;

/**
 * After a confirmed delete succeeds, removes the row at position from the list it came from. Kind
 * 8: ASR home tasks, 9: ASR task list, 11: TTS drafts, 12: TTS tasks.
 */
public final class DeleteSuccessHandler implements ApiSuccessHandler {
    public final Object fragment;
    public final int position;
    public final int kind;

    public DeleteSuccessHandler(Object fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onSuccess2(YYResult result) {
        switch (kind) {
            case 8:
                ((AsrTaskFragment) fragment).adapter.removeItem(position);
                break;
            case 9:
                ((AsrTaskListFragment) fragment).adapter.removeItem(position);
                break;
            case 11:
                ((DraftListFragment) fragment).listAdapter.removeItem(position);
                break;
            default:
                ((TtsTaskFragment) fragment).listAdapter.removeItem(position);
                break;
        }
    }
}
