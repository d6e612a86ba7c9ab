/*
 * Returns the status bar height in pixels by looking up the framework dimension status_bar_height
 * by name, or 0 when the platform has no such resource.
 */
package statusbar;

import android.content.Context;
import android.content.res.Resources;

public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return resources.getDimensionPixelSize(resId);
        }
        return 0;
    }
}
