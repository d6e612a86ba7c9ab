package app.inspiration;

import com.bumptech.glide.load.engine.t;

/**
 * Toggles generating on the fragment in target.b: action 0 sets it and any other value clears it.
 * It touches views, so it must run on the main thread.
 */
public final class DelayedAction implements Runnable {
    public final int action;
    public final t target;

    public DelayedAction(t tVar, int i) {
        this.action = i;
        this.target = tVar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((InspirationEditFragment) this.target.b).setGenerating(true);
                return;
            default:
                ((InspirationEditFragment) this.target.b).setGenerating(false);
                return;
        }
    }
}
