package startup;

import android.app.Application;

/**
 * One-time setup of the view helpers with the Application; the overlay views call it before they
 * read screen metrics, and later calls keep the first Application.
 */
public final class UIInitializer {
    public static Application application;

    public static void init(Application app) {
        if (application == null) {
            application = app;
        }
    }
}
