/*
 * Runs one action picked for a draft. It holds an action code, the draft's work id, its list
 * position and the adapter delegate, and run() works through the delegate's presenter, a
 * DraftListFragment. Code 1 either hands the work id back to a waiting caller and closes the
 * screen, or pushes a TtsEditorFragment for that draft. Code 2 opens the draft through
 * ListUtils.openDraft, and code 3 asks for confirmation before passing deletion to a
 * TaskOptionCallback. Any other code does nothing.
 */
package app.draft;

import android.os.Bundle;

import app.asr.home.TaskOptionCallback;
import app.logging.ListUtils;
import app.logging.ToastUtils;
import app.tts.TtsEditorFragment;

import com.fenlador.lib.tts.ui.draft.TtsDraftAdapterDelegate;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIViewController;

public final class DraftActionRunnable implements Runnable {
    public final int action;
    public final String workId;
    public final TtsDraftAdapterDelegate adapter;

    /**
     * Only the delete path uses this, passing it on to the confirmation callback.
     */
    public final int position;

    public DraftActionRunnable(int action, int position, TtsDraftAdapterDelegate delegate, String workId) {
        this.action = action;
        this.adapter = delegate;
        this.workId = workId;
        this.position = position;
    }

    // 1: open in editor, 2: open draft, 3: confirm and delete
    @Override
    public final void run() {
        TtsDraftAdapterDelegate delegate = this.adapter;
        // getClass() throws NullPointerException here if no delegate was given, so a missing
        // delegate fails before any action starts.
        delegate.getClass();
        int defaultFlag = DraftListFragment.DEFAULT_FLAG;
        int action = this.action;
        DraftListFragment presenter = delegate.presenter;
        // When true, action 1 returns a result instead of opening the editor, and action 2 calls
        // openDraft with false rather than true.
        boolean hasRequestListener = presenter.hasRequestListener();
        String workId = this.workId;
        if (action != 1) {
            if (action != 2) {
                if (action == 3) {
                    UIAlertDialog alertDialog = new UIAlertDialog(presenter.getContext());
                    alertDialog.message = "确定要删除该草稿吗？";
                    alertDialog.addAction(AlertDialogAction.CANCEL);
                    // Only the delete button carries a callback, built with code 4 and the same
                    // work id and position, so nothing is deleted unless the user picks it.
                    alertDialog.addAction(UIAlertDialog.createAction("删除", new TaskOptionCallback(presenter, workId, this.position, 4)));
                    alertDialog.show();
                }
                return;
            }
            if (hasRequestListener) {
                ListUtils.openDraft(presenter.self(), workId, false);
            } else {
                ListUtils.openDraft(presenter.self(), workId, true);
            }
            return;
        }
        if (hasRequestListener) {
            Bundle bundle = new Bundle();
            bundle.putString("workId", workId);
            // The work id goes back under key workId before finish() closes this screen.
            presenter.notifyFragmentResult(bundle);
            presenter.finish();
        } else {
            UIViewController controller = presenter.self();
            TtsEditorFragment editorFragment = new TtsEditorFragment();
            // The work id is written into the new editor fragment's argument bundle before the
            // push, so the editor has it when it starts.
            Bundle bundle2 = ToastUtils.ensureArguments(editorFragment);
            bundle2.putString("workId", workId);
            controller.requireNavigationFragment().pushFragment(editorFragment);
        }
    }
}
