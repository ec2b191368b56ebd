/*
 * Runs once per process before any activity. It fills the static singletons AppPreferences and
 * AddressManager, which other code reads through getInstance, and then listens to the start and
 * stop of every activity.
 */
package com.elralio.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import unnamed.AddressManager;
import unnamed.AppPreferences;

/**
 * Sets up the settings and the store of saved places, and counts the started activities to tell
 * whether the app is in the foreground.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static BaseApplication instance;
    /**
     * This counts activities that are between onStart and onStop. When one activity opens another,
     * the new one starts before the old one stops, so the count goes 1, 2, 1 and never reaches 0
     * during the switch.
     */
    public static int startedActivities;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static boolean isAppInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        startedActivities = 0;
        AppPreferences.instance = new AppPreferences(this);
        // The order matters. getInstance() on the next line reads the instance set here, and the
        // callbacks are registered last, so counting begins from 0 with everything ready.
        AddressManager.instance = new AddressManager();
        AddressManager.getInstance().init(this, AddressManager.getConfig(this));
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
