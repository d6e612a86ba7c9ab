package app.state;

/**
 * Process-wide flags: set once the first activity has been created.
 */
public final class AppState {

    public static boolean activityCreated = false;

    private AppState() {
    }
}
