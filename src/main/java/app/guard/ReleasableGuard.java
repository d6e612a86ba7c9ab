/*
 * Volatile flag so a release on one thread is seen by checks on another.
 */
package app.guard;

public final class ReleasableGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        // Once released is set true, every later check throws IllegalStateException.
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
