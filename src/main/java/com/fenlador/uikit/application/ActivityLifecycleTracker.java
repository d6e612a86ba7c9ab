/*
 * Counts started activities to tell UIApplication when the app as a whole moves between foreground
 * and background, and reports each start and stop to it. startedCount rises in onActivityStarted
 * and falls in onActivityStopped. changingConfigurations carries the configuration-change flag
 * from a stop into the next start, so a rotation is not reported as a background-then-foreground
 * cycle.
 */
package com.fenlador.uikit.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final UIApplication application;
    public int startedCount;
    public boolean changingConfigurations;

    public ActivityLifecycleTracker(UIApplication application) {
        this.application = application;
        startedCount = 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String activityName = activity.getLocalClassName();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Example: activity A rotates, so it stops with the flag set (count 0, no background
        // event), then its new instance starts at count 1, where the flag suppresses the
        // foreground event before it is cleared.
        ++startedCount;
        // 配置变更导致的重建不算回到前台
        if (startedCount == 1 && !changingConfigurations) {
            application.onApplicationEnterForeground();
        }
        changingConfigurations = false;
        // Runs on every start, so UIApplication's current-activity reference follows the most
        // recently started activity.
        application.onStartActivity(activity);
        String activityName = activity.getLocalClassName(); // 本地类名
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        --startedCount;
        // Read before the check below, so a stop caused by a configuration change never fires the
        // background event.
        changingConfigurations = activity.isChangingConfigurations();
        if (startedCount == 0 && !changingConfigurations) {
            application.onApplicationEnterBackground();
        }
        application.onStopActivity(activity);
    }
}
