/*
 * Wraps android.util.Log under one fixed tag, publishes bitmaps and files into the shared media
 * collections, and pushes the TTS editor screen. Media writes branch on the API level. From
 * Android 10 on, a MediaStore row is inserted with a RELATIVE_PATH and the bytes are streamed to
 * the Uri it returns. Before that, the file is written to the public directory path and the media
 * scanner indexes it. saveBitmapToAlbum and the copy helpers return a boolean and log failures
 * through error, while copyToCollection shares copy and mimeType between its two branches.
 */
package app.logging;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.fenlador.uikit.controller.UIViewController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import navigation.FragmentNavigator;

/**
 * Logging, saving media to the shared collections, and opening the TTS editor with a text.
 */
public final class LogUtils {
    /**
     * One tag shared by every log method, so all of this class's output can be filtered in logcat
     * under a single tag.
     */
    private static final String TAG = "QingXiu";

    /**
     * Private constructor: the class holds only static helpers and is never instantiated.
     */
    private LogUtils() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" rather than handing null to
        // Log; the other three log methods do the same.
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    // Saves the bitmap as a JPEG named name.jpg in Pictures; true when written.
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap, String name) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The name always gets .jpg appended, so a name of "cover" is stored as cover.jpg.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        File legacyFile = null;
        // From Android 10 (Q), the RELATIVE_PATH column places the new row under Pictures and
        // MediaStore creates the file. Earlier versions need an absolute DATA path instead, so the
        // directory is created here first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The mkdirs result is not checked; it also returns false when the directory already
            // exists.
            dir.mkdirs();
            legacyFile = new File(dir, name + ".jpg");
            values.put(MediaStore.MediaColumns.DATA, legacyFile.getAbsolutePath());
        }
        try {
            // insert returns the content Uri of the new row, or null when the provider does not
            // create one, which reports false.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // A null stream counts as failure. Try-with-resources closes the stream before the
                // compress result is returned, at JPEG quality 100.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            // Any exception from insert, opening the stream or compressing is logged and turned
            // into false.
            error("save bitmap failed: " + e);
            return false;
        }
    }

    // Registers a video file that is already on disk in the album.
    public static void insertToAlbum(Context context, String path) {
        // Nothing is copied: on every API level the row points at the existing file through DATA.
        // The MIME type comes from the extension, falling back to video/mp4.
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(path, "video/mp4"));
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            error("insert video failed: " + e);
        }
        // If the insert returned null or threw, the legacy scan-file broadcast is sent as a
        // fallback. Otherwise the media scanner is asked to index the path directly.
        if (uri == null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } else {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }

    public static boolean copyToMusic(Context context, String path) {
        // audio/mpeg is only the fallback for an unknown extension; copyToCollection decides the
        // real folder from the resolved type.
        return copyToCollection(context, path, Environment.DIRECTORY_MUSIC, "audio/mpeg");
    }

    public static boolean copyToDownloads(Context context, String path) {
        return copyToCollection(context, path, Environment.DIRECTORY_DOWNLOADS, "application/octet-stream");
    }

    // Copies the file into a public directory (through MediaStore from Android 10 on).
    private static boolean copyToCollection(Context context, String path, String directory, String defaultMime) {
        // A missing source returns false before any stream is opened. The input stream serves both
        // branches and is closed by this outer try.
        File source = new File(path);
        if (!source.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(source)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName());
                String mime = mimeType(path, defaultMime);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                // pictures and videos (saved covers, extracted videos) go to the gallery, whatever folder was asked
                boolean image = mime.startsWith("image/"), video = mime.startsWith("video/");
                // Example: copyToDownloads on a.png resolves image/png, so the file lands in
                // Pictures through the Images collection, while a.zip stays in Downloads.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, image ? Environment.DIRECTORY_PICTURES
                        : video ? Environment.DIRECTORY_MOVIES : directory);
                // The collection follows the same image, video, then requested-folder order as
                // RELATIVE_PATH. A non-media file goes to Audio only when Music was requested, and
                // otherwise to Downloads.
                Uri collection = image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : Environment.DIRECTORY_MUSIC.equals(directory)
                        ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                // A null Uri returns false from inside the try, so the input stream is still
                // closed.
                Uri uri = context.getContentResolver().insert(collection, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                // Before Android 10 the requested directory is used as given, with no image or
                // video rerouting. A file of the same name there is overwritten by
                // FileOutputStream.
                File dir = Environment.getExternalStoragePublicDirectory(directory);
                dir.mkdirs();
                File target = new File(dir, source.getName());
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                // The scan makes the new file visible to media apps; no callback is passed and the
                // result is not awaited.
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            }
            return true;
        } catch (IOException e) {
            error("copy file failed: " + e);
            return false;
        }
    }

    /**
     * A null output, which openOutputStream can return, becomes an IOException so the caller logs
     * it and reports false. Data is then copied in 8 KiB chunks until read returns -1.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        if (out == null) {
            throw new IOException("no output stream");
        }
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private static String mimeType(String path, String defaultMime) {
        // getFileExtensionFromUrl takes the extension from the path. Lower-casing lets clip.MP4
        // match video/mp4, and an extension with no known type falls back to defaultMime.
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String mime = ext != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase()) : null;
        return mime != null ? mime : defaultMime;
    }

    // The TTS editor with the text filled in.
    public static void openTtsEditor(UIViewController host, String text) {
        // When createController returns null for the route, the method does nothing and shows no
        // error.
        UIViewController controller = FragmentNavigator.createController("/tts/editor");
        if (controller != null) {
            // The text is stored under the "text" argument, with the bundle created if the
            // controller has none, before the controller is pushed.
            ToastUtils.ensureArguments(controller).putString("text", text);
            host.requireNavigationFragment().pushFragment(controller);
        }
    }

    public static void openTts(UIViewController host, String text) {
        // Delegates unchanged to openTtsEditor.
        openTtsEditor(host, text);
    }
}
