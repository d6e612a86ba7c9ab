/*
 * Base Application that stores itself as the static instance and registers an
 * ActivityLifecycleTracker, but only in the process whose name equals the package name. The
 * tracker calls onStartActivity, which keeps a weak reference to the latest started activity, and
 * the foreground and background hooks, which only log here. Static helpers read that instance to
 * return the current activity or a usable context, and also give the app name, the icon and a
 * timestamp taken from the APK.
 */
package com.fenlador.uikit.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UIApplication extends Application {
    /**
     * Stays null in non-main processes and before onCreate; getCurrentActivity, requireContext and
     * getApkUpdateTime dereference it, so they need the main process after onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    protected static UIApplication instance;

    /**
     * Built together with this object, but registered only in onInitMainProcess.
     */
    protected final ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new ActivityLifecycleTracker(this);
    /**
     * Weak, so holding the last started activity does not keep a finished activity from being
     * collected.
     */
    protected WeakReference<Activity> mCurrentActivityRef;

    /**
     * Opens the installed APK at sourceDir as a zip and returns the time of its classes.dex entry,
     * or 0 if the package lookup or the zip read fails; the finally block closes the zip on both
     * paths.
     */
    public static long getApkUpdateTime() {
        long lastModify = 0;
        UIApplication application = getInstance();
        ZipFile zipFile = null;
        try {
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            String path = packageInfo.applicationInfo.sourceDir;
            zipFile = new ZipFile(path);
            ZipEntry dexEntry = zipFile.getEntry("classes.dex");
            lastModify = dexEntry.getTime();
        } catch (PackageManager.NameNotFoundException | IOException ex) {
            ex.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return lastModify;
    }

    public static int getAppIconRes(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo.icon;
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means there is no label string resource, so PackageManager supplies the
        // label instead.
        return stringId == 0 ? context.getPackageManager().getApplicationLabel(applicationInfo).toString() : context.getString(stringId);
    }

    /**
     * Returns null before any activity has started, or once the referenced activity has been
     * garbage-collected.
     */
    public static Activity getCurrentActivity() {
        if (instance.mCurrentActivityRef != null) {
            return instance.mCurrentActivityRef.get();
        }
        return null;
    }

    public static UIApplication getInstance() {
        return instance;
    }

    /**
     * 查找一个上下文对象，调用方在使用结果前务必调用 {@link Activity#isDestroyed()} 方法检测真实可用性
     *
     * @return 返回一个可以用于API调用的上下文
     */
    public static Context requireContext() {
        // Falls back to the application only when no activity has ever started; if the weak
        // reference has been cleared, the result is null, not the application.
        UIApplication application = getInstance();
        Context context = application;
        if (application.mCurrentActivityRef != null) {
            context = application.mCurrentActivityRef.get();
        }
        return context;
    }

    /**
     * Scans the running processes for the given pid and returns its name, or null when the
     * service, the list or a matching entry is missing.
     */
    public String getProcessName(Context context, int pid) {
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.pid == pid) {
                        processName = appProcess.processName;
                        break;
                    }
                }
            }
        }
        return processName;
    }

    public boolean isMainProcess(Context context) {
        String processName = getProcessName(context, Process.myPid());
        // The default app process is named after the package, so any other name, or a failed
        // lookup, counts as a secondary process.
        return processName != null && processName.equals(getPackageName());
    }

    public void onApplicationEnterBackground() {
        Log.i("UIKit-Logger", String.format("The application did enter background"));
    }

    public void onApplicationEnterForeground() {
        Log.i("UIKit-Logger", String.format("The application did enter foreground!"));
    }

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        // Setup that subclasses place in onInitMainProcess therefore runs once, and only in the
        // main process.
        if (isMainProcess(this)) {
            instance = this;
            onInitMainProcess();
        }
    }

    @CallSuper
    public void onInitMainProcess() {
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    @CallSuper
    public void onStartActivity(@NonNull Activity activity) {
        // Replaced on every start, so this points to the most recently started activity, not
        // necessarily the resumed one.
        mCurrentActivityRef = new WeakReference<>(activity);
    }

    @CallSuper
    public void onStopActivity(@NonNull Activity activity) {

    }
}
