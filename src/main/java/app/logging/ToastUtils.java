/*
 * Shows short toasts from any thread by moving the work onto the main looper, and reads or creates
 * fragment argument bundles. Every toast takes the UIApplication instance as its context when it
 * runs, and does nothing if that is null. The show* variants all forward to showToast. saveBitmap
 * writes a bitmap to a JPEG file at a given path.
 */
package app.logging;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.toast.UIToastImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Toasts and fragment-argument helpers.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so runnables posted from worker threads run
     * on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(String message) {
        // A null message is dropped before anything is posted; an empty string is still shown.
        if (message == null) {
            return;
        }
        runOnMain(() -> {
            // The context is read when the runnable runs, not when the toast is requested.
            Context context = UIApplication.getInstance();
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This and the other show* aliases below behave exactly like showToast, always with short
     * duration.
     */
    public static void show(String message) {
        showToast(message);
    }

    public static void showTip(String message) {
        showToast(message);
    }

    public static void showText(String message) {
        showToast(message);
    }

    public static void showWarning(String message) {
        showToast(message);
    }

    public static void showMessageToast(String message) {
        showToast(message);
    }

    public static void showInfo(String message) {
        showToast(message);
    }

    public static void showHint(String message) {
        showToast(message);
    }

    public static void showErrorToast(String message) {
        showToast(message);
    }

    // Image above the text, centred on screen.
    @SuppressWarnings("deprecation")
    public static void showToastWithIcon(int iconRes, String message) {
        runOnMain(() -> {
            Context context = UIApplication.getInstance();
            if (context == null) {
                return;
            }
            UIToastImageView view = new UIToastImageView(context);
            view.setImage(iconRes);
            view.setMessage(message);
            // Toast.setView is deprecated, which is what the SuppressWarnings annotation on this
            // method covers.
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once, before this call returns. From any other
        // thread it is queued, so the caller returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    // The fragment's arguments, created when it has none yet.
    public static Bundle ensureArguments(Fragment fragment) {
        // The bundle is created and attached only when none exists, so later puts land in the
        // fragment's own arguments. setArguments throws once the fragment's state has been saved,
        // so this belongs before the fragment is shown.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        return arguments;
    }

    public static Bundle argumentsOf(Fragment fragment) {
        // Same as ensureArguments.
        return ensureArguments(fragment);
    }

    public static String getStringArgument(Fragment fragment, String key) {
        Bundle arguments = fragment.getArguments();
        // Read-only: unlike ensureArguments, a fragment without arguments yields null and no
        // bundle is created.
        return arguments != null ? arguments.getString(key) : null;
    }

    public static String getArgumentString(Fragment fragment, String key) {
        return getStringArgument(fragment, key);
    }

    // Writes the bitmap as a JPEG file; false when it could not be written.
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        // Missing parent directories are created first. The mkdirs result is not checked, so a
        // failure shows up as the IOException below.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false without throwing when encoding fails, and that false is
            // passed straight to the caller.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Analytics (Umeng) is not part of this build; the consent flow still calls this once agreed.
    public static void initAnalytics(Context context) {
    }
}
