/*
 * Static helpers for file work in the app: they resolve cache and public media directories, read
 * and write text files, measure and empty the cache directories, copy a file into the camera
 * folder and build unique or prefixed file names. Every context-dependent call goes through
 * getContext, so the application must already be started before any of them runs. The cache size
 * and cache clear paths share one recursive walk, which sums regular file lengths into an
 * AtomicLong passed down the recursion. The async variants run that walk on a new thread and hand
 * both the byte total and its text form to a listener.
 */
package com.fenlador.lib.common.data;

import app.logging.LogUtils;
import app.logging.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.fenlador.uikit.application.UIApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import cn.hutool.core.io.file.FileNameUtil;
import cn.hutool.core.util.CharUtil;

/**
 * 与文件相关的操作
 */
public class QXFileManager {

    /**
     * Fetches the application context from UIApplication on each call; nothing is cached here.
     */
    private static Context getContext() {
        return UIApplication.requireContext();
    }

    /**
     * @return 应用缓存目录根位置
     */
    public static String myCacheRoot() {
        // Returns the external cache directory path as is; unlike tempFile, no subfolder is
        // created.
        return getContext().getExternalCacheDir().getAbsolutePath();
    }

    /**
     * @return 文件目录
     */
    public static File tempFile() {
        // Ensures a "temp" folder exists under the external cache dir; if mkdirs fails the caller
        // gets the cache root instead, so the returned directory is not always the temp folder.
        File rootCacheFile = getContext().getExternalCacheDir();
        File subCacheFile = new File(rootCacheFile, "temp");
        if (!subCacheFile.exists()) {
            if (subCacheFile.mkdirs()) {
                return subCacheFile;
            } else {
                return rootCacheFile;
            }
        } else {
            return subCacheFile;
        }
    }

    public static String tempPath() {
        return tempFile().getAbsolutePath();
    }

    /**
     * @return 子路径的文件目录
     */
    public static File subCacheFile(String path) {
        // Same create-or-fall-back rule as tempFile but with a caller-chosen relative path; a
        // nested path such as "a/b" is created in one mkdirs call.
        File rootCacheFile = getContext().getExternalCacheDir();
        File subCacheFile = new File(rootCacheFile, path);
        if (!subCacheFile.exists()) {
            if (subCacheFile.mkdirs()) {
                return subCacheFile;
            } else {
                return rootCacheFile;
            }
        } else {
            return subCacheFile;
        }
    }

    /**
     * @return 子路径目录
     */
    public static String subCacheFilePath(String path) {
        return subCacheFile(path).getAbsolutePath();
    }

    /**
     * Overwrites the file rather than appending, using the platform default charset; any
     * IOException, including a missing parent directory, gives false.
     */
    public static boolean writeTextToFile(String text, String filepath) {
        FileOutputStream os = null;
        File file = new File(filepath);
        try {
            os = new FileOutputStream(file);
            os.write(text.getBytes());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closed in finally so the stream is released even when write fails; a close failure
            // is only printed and does not change the return value.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the file is absent or cannot be read, after logging the error.
     */
    public static String readTextFromFile(String filepath) {
        try {
            File file = new File(filepath);
            if (!file.exists()) {
                return null;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators and none are appended back, so a file
                    // holding "a\nb" comes back as "ab".
                    content.append(line);
                }
                return content.toString();
            }
        } catch (FileNotFoundException e) {
            LogUtils.error("File not found: " + e.toString());
        } catch (IOException e) {
            LogUtils.error("Can not read file: " + e.toString());
        }
        return null;
    }

    /**
     * Deletes both cache trees on a new thread; the listener, which may be null, is called on that
     * background thread, not the UI thread.
     */
    public static void clearCache(final OnCacheClearedListener listener) {
        new Thread(() -> clearCacheAndReport(listener)).start();
    }

    /**
     * Internal and external cache share one counter, so the reported byte count covers files
     * removed from both.
     */
    private static void clearCacheAndReport(final OnCacheClearedListener listener) {
        AtomicLong size = new AtomicLong(0);
        File cacheFile = getContext().getCacheDir();
        File externalCacheFile = getContext().getExternalCacheDir();
        deepDeleteFile(cacheFile, size);
        deepDeleteFile(externalCacheFile, size);
        String desc = makeSizeDesc(size.get());
        if (listener != null) {
            listener.onCacheCleared(desc, size.get());
        }
    }

    /**
     * Runs getCacheSize on a new thread and reports to the listener on that same thread.
     */
    public static void getCacheSizeDescAsync(final OnCacheSizeListener listener) {
        new Thread(() -> reportCacheSize(listener)).start();
    }

    private static void reportCacheSize(final OnCacheSizeListener listener) {
        long size = getCacheSize();
        String desc = makeSizeDesc(size);
        if (listener != null) {
            listener.onGetCacheSize(desc, size);
        }
    }

    /**
     * Uses 1024-based steps: 500 gives "500B", 1536 gives 1536/1024 = "1.50KB", 3145728 gives
     * "3.00MB". There is no larger unit, so sizes of a gigabyte and up stay in MB.
     */
    public static String makeSizeDesc(long size) {
        String[] units = {"B", "KB", "MB"};
        String s;
        if (size < 1024) {
            s = StringUtils.format("%d%s", size, units[0]);
        } else if (size < 1024 * 1024) {
            s = StringUtils.format("%.2f%s", (double) size / 1024, units[1]);
        } else {
            s = StringUtils.format("%.2f%s", (double) size / (1024 * 1024), units[2]);
        }
        return s;
    }

    /**
     * Walks both cache trees synchronously on the calling thread and returns the total length of
     * regular files in bytes; directory entries add nothing.
     */
    public static long getCacheSize() {
        AtomicLong size = new AtomicLong(0);
        File cacheFile = getContext().getCacheDir();
        File externalCacheFile = getContext().getExternalCacheDir();
        getFileSize(cacheFile, size);
        getFileSize(externalCacheFile, size);
        return size.get();
    }

    /**
     * Empties the temp folder; the deleted byte count is collected but not returned.
     */
    public static void clearTempFile() {
        AtomicLong size = new AtomicLong(0);
        File tempFile = tempFile();
        deepDeleteFile(tempFile, size);
    }

    /**
     * Recursively deletes regular files under file, adding each length to size before calling
     * delete, whether or not the delete succeeds. Directories are descended into but left in
     * place, and the top-level argument is only listed, so passing a plain file does nothing. An
     * exception ends the walk at the level where it occurs.
     */
    private static void deepDeleteFile(File file, AtomicLong size) {
        try {
            if (file != null && file.exists()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            deepDeleteFile(f, size);
                        } else {
                            long s = f.length();
                            size.getAndAdd(s);
                            f.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same traversal as deepDeleteFile without deleting anything; it feeds getCacheSize.
     */
    private static void getFileSize(File file, AtomicLong size) {
        try {
            if (file != null && file.exists()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            getFileSize(f, size);
                        } else {
                            long s = f.length();
                            size.getAndAdd(s);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String downloadPath() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return path.getAbsoluteFile().getAbsolutePath();
    }

    public static String musicPath() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        return path.getAbsoluteFile().getAbsolutePath();
    }

    /**
     * Returns a file name not yet present in path. Example: if "a.jpg" is taken it tries
     * "a_01.jpg", "a_02.jpg" and so on; "%02d" pads only to two digits, so the hundredth try is
     * "a_100.jpg". The result is always rebuilt from mainName, a dot and the extension.
     */
    public static String checkDuplication(String path, String name) {
        File file = new File(path, name);
        String mainName = mainName(name);
        String mark = "_";
        String ext = FileNameUtil.extName(name);
        int num = 1;
        name = mainName;
        // Only the first probe uses the unchanged name; each later probe uses the numbered form,
        // with num counting up from 1 until a free name is found.
        while (file.exists()) {
            name = new StringBuilder(mainName).append(mark)
                    .append(StringUtils.format("%02d", num))
                    .toString();
            file = new File(path, name + "." + ext);
            num++;
        }
        return name + "." + ext;
    }

    /**
     * 文件主名（去掉路径与扩展名）
     */
    private static String mainName(String fileName) {
        if (fileName == null) {
            return null;
        }
        int len = fileName.length();
        if (len == 0) {
            return fileName;
        }
        // A single trailing separator is ignored, so "dir/name.txt/" still yields "name".
        if (CharUtil.isFileSeparator(fileName.charAt(len - 1))) {
            len--;
        }
        int begin = 0;
        int end = len;
        for (int i = len - 1; i >= 0; i--) {
            char c = fileName.charAt(i);
            // len == end means no dot has been seen yet, so only the last dot after the final
            // separator cuts the extension: "dir/a.b.c" gives "a.b", and ".hidden" gives an empty
            // string.
            if (len == end && '.' == c) {
                end = i;
            }
            if (CharUtil.isFileSeparator(c)) {
                begin = i + 1;
                break;
            }
        }
        return fileName.substring(begin, end);
    }

    /**
     * Returns only the main name, without extension: "clip" if "clip.mp4" is free, otherwise the
     * first free one of "clip_01", "clip_02" and so on.
     */
    public static String checkDuplication(String path, String prefix, String ext) {
        File file = new File(path, prefix + "." + ext);
        if (!file.exists()) {
            return prefix;
        }
        String name = prefix;
        int num = 1;
        while (file.exists()) {
            name = new StringBuilder(prefix).append("_")
                    .append(StringUtils.format("%02d", num))
                    .toString();
            file = new File(path, name + "." + ext);
            num++;
        }
        return name;
    }

    public static String filenamePrefixEN() {
        return "qx";
    }

    public static String filenamePrefixCN() {
        return "演示";
    }

    /**
     * Builds "qx_" plus the path's main name with spaces removed, or "qx_" plus
     * StringUtils.timeString when path is empty.
     */
    public static String mkFileMainName(String path) {
        String name;
        if (StringUtils.isNotEmpty(path)) {
            name = "qx_" + FileNameUtil.mainName(path).replace(" ", "");
        } else {
            name = "qx_" + StringUtils.timeString();
        }
        return name;
    }

    /**
     * Same naming rule as mkFileMainName, with "." and ext appended.
     */
    public static String mkFilename(String path, String ext) {
        String name;
        if (StringUtils.isNotEmpty(path)) {
            name = "qx_" + FileNameUtil.mainName(path).replace(" ", "") + "." + ext;
        } else {
            name = "qx_" + StringUtils.timeString() + "." + ext;
        }
        return name;
    }

    public static String newReadableMainName() {
        return "qx_" + StringUtils.timeString();
    }

    public static String newReadableFilename(String ext) {
        return "qx_" + StringUtils.timeString() + "." + ext;
    }

    public static String galleryPath() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return path.getAbsoluteFile().getAbsolutePath();
    }

    /**
     * Returns DCIM/demoapp, creating it when needed; if creation fails it falls back to the DCIM
     * root.
     */
    public static String appGalleryPath() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        path = path.getAbsoluteFile();
        String mainPath = joinPath(path.getAbsolutePath(), "demoapp");
        File dcimPath = new File(mainPath);
        if (!dcimPath.exists()) {
            if (dcimPath.mkdirs()) {
                return dcimPath.getAbsolutePath();
            } else {
                return path.getAbsolutePath();
            }
        } else {
            return dcimPath.getAbsolutePath();
        }
    }

    /**
     * Copies the file into the public DCIM root, not appGalleryPath, as "qx_" plus its name,
     * overwriting a file of that name there; the source file is left in place. Returns the
     * destination path, or null on any exception.
     */
    public static String moveFileToGallery(String path) {
        try {
            File srcFile = new File(path);
            String name = srcFile.getName();
            name = "qx_" + name;
            String dst = galleryPath() + "/" + name;
            try (FileInputStream fis = new FileInputStream(path);
                 FileOutputStream fos = new FileOutputStream(dst)) {
                // Copies in 1 KB chunks, writing only len bytes of each read so the final partial
                // chunk is not padded.
                byte[] buffer = new byte[1024];
                int len;
                while (-1 != (len = fis.read(buffer))) {
                    fos.write(buffer, 0, len);
                }
                fis.close();
                fos.flush();
                fos.close();
            }
            return dst;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the system viewer on the internal images media URI; startActivity throws
     * ActivityNotFoundException if no app handles the intent.
     */
    public static void openSystemAlbum(Activity activity) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("content://media/internal/images/media")
        );
        activity.startActivity(intent);
    }

    /**
     * Authority of the form "<package>.fileProvider"; it must match the authority declared for the
     * app's FileProvider for URI lookups to work.
     */
    public static String getFileProvider() {
        return getContext().getPackageName() + ".fileProvider";
    }

    /**
     * Joins parts with exactly one "/" between them: joinPath("/a", "/b", "c/") gives "/a/b/c/".
     * Only one leading slash is stripped from each part, and a null or empty varargs returns path
     * unchanged.
     */
    public static String joinPath(String path, String... subPaths) {
        if (subPaths == null) {
            return path;
        } else if (subPaths.length == 0) {
            return path;
        } else {
            StringBuilder builder = new StringBuilder(path);
            for (String sub : subPaths) {
                if (sub.startsWith("/")) {
                    sub = sub.substring(1);
                }
                String p = builder.toString();
                if (p.endsWith("/")) {
                    builder.append(sub);
                } else {
                    builder.append("/").append(sub);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Callback for getCacheSizeDescAsync, called on the worker thread with the makeSizeDesc text
     * and the raw byte count.
     */
    public interface OnCacheSizeListener {
        void onGetCacheSize(String sizeDesc, long byteSize);
    }

    /**
     * Callback for clearCache, called on the worker thread with the text and byte count of the
     * files it deleted.
     */
    public interface OnCacheClearedListener {
        void onCacheCleared(String sizeDesc, long byteSize);
    }
}
