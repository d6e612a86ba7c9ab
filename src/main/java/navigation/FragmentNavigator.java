/*
 * Static helpers that open pages and check storage access. Routed pages come from ARouter through
 * createController and are pushed on the host's page stack. Web pages are pushed or shown as a
 * sheet, depending on the host. checkPermission and its two aliases return whether storage is
 * readable and ask for access when it is not.
 */
package navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnVideoSelectListener;
import com.fenlador.lib.common.ui.QXWebFragment;
import com.fenlador.lib.common.ui.WebDialogFragment;
import com.fenlador.uikit.controller.UIViewController;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.logging.LogUtils;
import app.logging.ToastUtils;
import app.media.VideoSelectCallback;

/**
 * Opens screens: routed pages, in-app web pages, app settings; and asks for storage access.
 */
public class FragmentNavigator {

    // The routed page, or null when the route gives no page.
    public static UIViewController createController(String path) {
        // Stays null when navigation throws, so an unknown or broken route ends in the log line
        // below instead of a crash.
        Object object = null;
        try {
            object = ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other result, including null or a non-page object, is rejected.
        if (object instanceof UIViewController) {
            return (UIViewController) object;
        }
        LogUtils.log("can not find fragment for route: " + path + ", object: " + object);
        return null;
    }

    /**
     * A route that yields no page does nothing beyond the log line. args are merged with putAll,
     * so keys already in the page's arguments are overwritten.
     */
    public static void openRoute(UIViewController host, String path, Bundle args) {
        UIViewController controller = createController(path);
        if (controller != null) {
            if (args != null) {
                ToastUtils.ensureArguments(controller).putAll(args);
            }
            host.requireNavigationFragment().pushFragment(controller);
        }
    }

    // Pushes the web page on the host's page stack; a host outside a page stack (a dialog) shows
    // it as a bottom sheet.
    public static void openUrl(Fragment host, String url) {
        // A UIViewController with no navigation controller, such as one shown inside a dialog,
        // falls through to the sheet branch.
        if (host instanceof UIViewController && ((UIViewController) host).getNavigationController() != null) {
            QXWebFragment webFragment = new QXWebFragment();
            webFragment.setArgWebUrl(url);
            ((UIViewController) host).requireNavigationFragment().pushFragment(webFragment);
        } else {
            WebDialogFragment dialog = new WebDialogFragment();
            // The sheet reads its address from the "web_url" argument.
            ToastUtils.ensureArguments(dialog).putString("web_url", url);
            dialog.showInChildFragment(host);
        }
    }

    /**
     * Same as openUrl.
     */
    public static void openWebPage(Fragment host, String url) {
        openUrl(host, url);
    }

    // The app's system settings page, where permissions can be turned on.
    public static void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the system gallery filtered to videos. VideoSelectCallback hands the pick to the
     * listener.
     */
    public static void selectVideo(Fragment fragment, PictureSelectorUtil$OnVideoSelectListener listener) {
        PictureSelector.create(fragment)
                .openSystemGallery(SelectMimeType.ofVideo())
                .forSystemResult(new VideoSelectCallback(listener));
    }

    // True when storage can be read; otherwise asks for it (from an activity) and returns false.
    public static boolean checkPermission(Context context, String message) {
        // From Android 13 (TIRAMISU) on, this returns true without checking anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        // From Android 10 (Q) on, only read access is checked; older versions also need write
        // access.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted = true;
        // The loop does not break, but one missing permission is enough to make the result false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            if (message != null) {
                ToastUtils.showToast(message);
            }
            if (context instanceof Activity) {
                // Request code 0. With a non-activity context nothing is asked, and false is
                // returned.
                ActivityCompat.requestPermissions((Activity) context, permissions, 0);
            }
        }
        return granted;
    }

    /**
     * Alias of checkPermission.
     */
    public static boolean checkStoragePermission(Context context, String message) {
        return checkPermission(context, message);
    }

    /**
     * Also only checks, and asks only when access is missing; same as checkPermission.
     */
    public static boolean requestPermission(Context context, String message) {
        return checkPermission(context, message);
    }
}
