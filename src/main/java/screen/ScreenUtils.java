/*
 * Screen helpers: the display height in pixels comes from the application instance's display
 * metrics, and dpToPx and dp2px are two names for the same CommonUtils.dp2px conversion.
 */
package screen;

import android.content.Context;

import com.fenlador.uikit.application.UIApplication;

import app.logging.CommonUtils;

/**
 * Screen size helpers.
 */
public final class ScreenUtils {

    public static int getScreenHeight() {
        return UIApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return CommonUtils.dp2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return CommonUtils.dp2px(context, dp);
    }
}
