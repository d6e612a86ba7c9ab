/*
 * Downloads an APK through the system DownloadManager and opens it for installation.
 * onStartCommand registers downloadReceiver for download-complete broadcasts, reads the URL and
 * file name from the intent extras, keeps the name in apkFileName and queues the download into the
 * public Downloads directory. installApk rebuilds the same path from apkFileName, so it needs a
 * start that stored a name. onDestroy unregisters the receiver.
 */
package com.fenlador.lib.common.features.upgrade;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.uikit.application.UIApplication;

import java.io.File;

public class UpgradeService extends Service {

    public static final int DEFAULT_VALUE = 0;

    public final ApkDownloadReceiver downloadReceiver = new ApkDownloadReceiver(this);

    public String apkFileName;

    /**
     * Opens the system installer for the stored file; the new-task flag is required because
     * context may not be an activity.
     */
    public static void installApk(UpgradeService service, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(storageDir, service.apkFileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, QXFileManager.getFileProvider(), file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        // unregisterReceiver throws when the receiver was never registered, as when the only start
        // came with a null intent, so the failure is printed and destruction continues.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only use the started-service path.
        return null;
    }

    @SuppressWarnings(value = {"unused", "SameReturnValue"})
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent, so that case
        // returns before registering or reading extras.
        if (intent == null) {
            return START_STICKY;
        }
        // 注册下载监听接收器
        {
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(downloadReceiver, intentFilter);
        }

        String upgradeUrl = intent.getStringExtra("download_url");
        String apkFileName = intent.getStringExtra("download_filename");
        // A missing or empty extra leaves apkFileName unchanged and queues nothing, though the
        // receiver is already registered.
        if (TextUtils.isEmpty(upgradeUrl) || TextUtils.isEmpty(apkFileName)) {
            return START_STICKY;
        }
        this.apkFileName = apkFileName;

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(upgradeUrl));
        request.setMimeType("application/vnd.android.package-archive");
        // This directory and file name must match what installApk resolves later, or the installer
        // is pointed at a file that is not there.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(UIApplication.getAppName(getBaseContext()));
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
        return START_STICKY;
    }
}
