package statusbar;

/**
 * App-wide status bar settings read by the navigation bars.
 */
public final class StatusBarConfig {

    /**
     * Whether navigation bars extend under the status bar (translucent status bar).
     */
    public static boolean fillStatusBar = false;

    private StatusBarConfig() {
    }
}
