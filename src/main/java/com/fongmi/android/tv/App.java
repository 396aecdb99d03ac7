/*
 * Registers itself for activity lifecycle callbacks when the application is created and tracks
 * which activity is resumed, exposing both through public static and instance fields. Only resume
 * and pause change anything; the other callbacks do nothing.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The application; keeps itself and the activity in front. */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static App instance;

    /** The activity in front, or null. */
    public Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until onCreate runs, and is set before the callbacks are registered.
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clearing only when the paused activity is the tracked one keeps a newer resumed activity
        // from being wiped when its resume arrives before the older one's pause.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
