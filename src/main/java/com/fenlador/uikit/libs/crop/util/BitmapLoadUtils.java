/*
 * decodeBitmapInBackground runs decode on a new thread and posts either the bitmap or the
 * exception to the main looper. decode reads the uri twice: first for bounds only, then for pixels
 * with a power-of-two sample size from calculateInSampleSize.
 */
package com.fenlador.uikit.libs.crop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Decodes an image uri off the main thread, down-sampled to about the requested size.
 */
public final class BitmapLoadUtils {

    private BitmapLoadUtils() {
    }

    public interface BitmapLoadCallback {
        void onBitmapLoaded(@NonNull Bitmap bitmap);

        void onFailure(@NonNull Exception bitmapWorkerException);
    }

    public static void decodeBitmapInBackground(@NonNull Context context, @NonNull Uri uri,
                                                int requiredWidth, int requiredHeight,
                                                @NonNull BitmapLoadCallback callback) {
        // The application context keeps the worker thread from holding on to an activity.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        // A new thread starts for each call, and nothing cancels it.
        new Thread(() -> {
            try {
                final Bitmap bitmap = decode(appContext, uri, requiredWidth, requiredHeight);
                handler.post(() -> callback.onBitmapLoaded(bitmap));
            } catch (Exception e) {
                handler.post(() -> callback.onFailure(e));
            }
        }, "BitmapLoad").start();
    }

    public static Bitmap decode(Context context, Uri uri, int requiredWidth, int requiredHeight) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(stream, null, options);
        }
        // Unreadable or non-image data leaves outWidth and outHeight at -1.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Bounds for bitmap could not be retrieved from the Uri: [" + uri + "]");
        }
        // Must be set before the second pass, whose options also carry inJustDecodeBounds = false.
        options.inSampleSize = calculateInSampleSize(options, requiredWidth, requiredHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        // The first stream has been consumed and closed, so the uri is opened again.
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        }
        // decodeStream returns null when it cannot decode the data.
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap could not be decoded from the Uri: [" + uri + "]");
        }
        return bitmap;
    }

    public static int calculateInSampleSize(@NonNull BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // A zero or negative requirement on either side turns down-sampling off, giving 1.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        // Halves until both sides fit the required size.
        while ((options.outHeight / inSampleSize) > reqHeight || (options.outWidth / inSampleSize) > reqWidth) {
            // Doubling keeps the value a power of two.
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
