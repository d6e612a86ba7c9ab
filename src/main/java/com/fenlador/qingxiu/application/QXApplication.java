/*
 * Gives the base application its fixed identity values: application id, version name and code,
 * channel, logo, name and URL scheme. When the main process initializes, it also sets up the
 * account center once the base class has finished its own main-process setup.
 */
package com.fenlador.qingxiu.application;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.fenlador.lib.common.base.BaseApplication;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.qingxiu.R;

public class QXApplication extends BaseApplication {

    @Override
    public String getApplicationId() {
        return "com.fenlador.qingxiu";
    }

    @Override
    public String getAppVersion() {
        return "1.3.3";
    }

    @Override
    public int getAppVersionCode() {
        return 39;
    }

    @Override
    public String getAppChannel() {
        return "oppo";
    }

    @Override
    public String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }

    @Override
    public int getAppLogoRes() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getAppName() {
        return "QingXiu";
    }

    @Override
    public String getAppScheme() {
        return "qingxiu";
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onInitMainProcess() {
        super.onInitMainProcess();
        // Runs after the base main-process setup, so the account center starts on top of it.
        QXAccountCenter.setup();
    }

    @Override
    public void onAgreementAccepted() {
        super.onAgreementAccepted();
    }

    @Override
    public void onStartActivity(@NonNull Activity activity) {
        super.onStartActivity(activity);
    }
}
