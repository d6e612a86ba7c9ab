package app.inspiration;

/**
 * Toggles generating on the fragment in target.fragment: action 0 sets it and any other value clears it.
 * It touches views, so it must run on the main thread.
 */
public final class DelayedAction implements Runnable {
    public final int action;
    public final InspirationApplyListener target;

    public DelayedAction(InspirationApplyListener tVar, int i) {
        this.action = i;
        this.target = tVar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.fragment.setGenerating(true);
                return;
            default:
                this.target.fragment.setGenerating(false);
                return;
        }
    }
}
