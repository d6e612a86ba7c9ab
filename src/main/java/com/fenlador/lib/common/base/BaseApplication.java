/*
 * Base application that sets up shared request metadata and routing, and starts crash reporting
 * and analytics once the user agreement is accepted. onInitMainProcess fills ApiClient's static
 * device fields and user agent, initializes ARouter and registers an observer for the agreement
 * notification. If the agreement was already accepted, Bugly and analytics start at once.
 * Otherwise they start later, along the path NotificationDispatcher → dispatchNotification →
 * onNotificationReceived → onAgreementAccepted. Subclasses supply the app name, version, channel
 * and other identity values through abstract getters.
 */
package com.fenlador.lib.common.base;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlador.lib.common.data.QXNotification;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.kvo.NotificationObserver;
import com.tencent.bugly.crashreport.CrashReport;

import app.callback.ApiClient;
import app.logging.JsonUtil;
import app.logging.StringUtils;
import app.logging.ToastUtils;

public abstract class BaseApplication extends UIApplication implements ProguardType {

    /**
     * Kind 0 makes the dispatcher hand every notification back to this application through
     * dispatchNotification.
     */
    private final NotificationObserver mNotificationObserver = new NotificationDispatcher(this, 0);

    /**
     * Static entry point that lets NotificationDispatcher reach the private
     * onNotificationReceived.
     */
    public static void dispatchNotification(BaseApplication application, String name, Object object) {
        application.onNotificationReceived(name, object);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onInitMainProcess() {
        super.onInitMainProcess();

        String appName = getAppName();
        String applicationId = getApplicationId();
        String appVersion = getAppVersion();
        int appVersionCode = getAppVersionCode();
        String appChannel = getAppChannel();
        String deviceType = JsonUtil.getDeviceType();
        String osVersion = Build.VERSION.RELEASE;

        ApiClient.deviceId = JsonUtil.getDeviceId(this);
        ApiClient.deviceBrand = Build.BRAND;
        ApiClient.deviceModel = Build.MODEL;
        // Format is name/version(applicationId;versionCode;deviceType osVersion;channel); e.g.
        // name App, version 1.2, code 12 and channel oppo give App/1.2(id;12;type release;oppo).
        ApiClient.userAgent = StringUtils.format("%s/%s(%s;%d;%s %s;%s)",
                appName, appVersion, applicationId,
                appVersionCode, deviceType, osVersion, appChannel
        );

        // ARouter 初始化
        ARouter.init(this);
        // Registered before the agreement check, so an acceptance later in this process still
        // reaches onAgreementAccepted.
        QXNotification.registerAgreementAgreeNotification(mNotificationObserver);
        //用户协议
        if (UserDefaults.isAgreementAgreed()) {
            initBugly();
            ToastUtils.initAnalytics(this);
        }
    }

    /**
     * Exact, case-sensitive match on the channel; a null channel gives false.
     */
    public boolean isOppo() {
        return "oppo".equals(getAppChannel());
    }

    public boolean isHuawei() {
        return "huawei".equals(getAppChannel());
    }

    public String um_app_key() {
        return "YOUR_UMENG_APP_KEY";
    }

    public abstract String getAppChannel();

    public String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }

    public abstract int getAppVersionCode();

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract String getApplicationId();

    public abstract int getAppLogoRes();

    public abstract String getAppScheme();

    private void initBugly() {

        String buglyID = getBuglyAppId();
        // Bugly is skipped when the id is empty; device id and model are set before
        // initCrashReport, so reports carry them.
        if (StringUtils.isNotEmpty(buglyID)) {
            CrashReport.setDeviceId(this, JsonUtil.getDeviceId(this));
            CrashReport.setDeviceModel(this, Build.MODEL);
            CrashReport.initCrashReport(getApplicationContext(),buglyID, false);
        }
    }


    public static BaseApplication getInstance() {
        // Casts the UIApplication singleton, so the application class must extend BaseApplication
        // or the cast throws.
        return (BaseApplication) UIApplication.instance;
    }

    private void onNotificationReceived(String name, Object object) {
        // Notifications with other names are ignored.
        if ("com.iqingxiu.notification.agreement.agreed".equals(name)) {
            onAgreementAccepted();
        }
    }

    /**
     * Runs on each agreement notification received; overrides should call super so Bugly and
     * analytics still start.
     */
    public void onAgreementAccepted() {
        initBugly();
        ToastUtils.initAnalytics(this);
    }
}
