/*
 * Broadcast receiver that calls UpgradeService.installApk with its service and the given context
 * on every broadcast it receives, without reading the intent.
 */
package com.fenlador.lib.common.features.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by UpgradeService for DownloadManager.ACTION_DOWNLOAD_COMPLETE: installs the
 * downloaded APK.
 */
public final class ApkDownloadReceiver extends BroadcastReceiver {

    public final UpgradeService service;

    public ApkDownloadReceiver(UpgradeService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UpgradeService.installApk(service, context);
    }
}
