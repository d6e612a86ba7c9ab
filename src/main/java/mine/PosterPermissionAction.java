/*
 * Requests read and write storage permissions for the poster save, using request code 16.
 */
package mine;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the storage permissions that saving the poster needs.
 */
public final class PosterPermissionAction implements Runnable {
    public final Context context;

    public PosterPermissionAction(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // requestPermissions needs an Activity, so any other context makes this a no-op. The grant
        // result goes to that activity under code 16.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 16);
        }
    }
}
