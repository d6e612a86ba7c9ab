package app.logging;

import android.content.ContentValues;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * MediaStore values for files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    // Values that register an image file, already on disk, in the media store.
    public static ContentValues toImageValues(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = ext != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase()) : null;
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : "image/jpeg");
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        // the file's own path registers it before Android 10; from then on the media store sets the path
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        } else {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        return values;
    }
}
