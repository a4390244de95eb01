// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's live activities in start order (through ActivityLifecycleCallbacks registered
 * on the Application it is built with) and which one is in front. killAll() finishes them all.
 * The last AppManager built is also reachable statically, for the SDK's own helpers (UiUtils,
 * HToast, the push service).
 */
public class AppManager {
    private static volatile AppManager sInstance;

    private final Application mApplication;
    private final LinkedList<Activity> mActivities = new LinkedList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (mActivities) {
                    mActivities.remove(activity);
                    mActivities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (mActivities) {
                    mActivities.remove(activity);
                }
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        });
        sInstance = this;
    }

    /** The AppManager built last (null before the Application built one). */
    public static AppManager get() {
        return sInstance;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The activity in front (resumed), or null while none is. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The activity started last that is still alive, or null. */
    public Activity getTopActivity() {
        synchronized (mActivities) {
            return mActivities.isEmpty() ? null : mActivities.getLast();
        }
    }

    /** A copy of the live activities, oldest first. */
    public List<Activity> getActivityList() {
        synchronized (mActivities) {
            return new ArrayList<>(mActivities);
        }
    }

    /** Starts from the front activity, or from the Application with FLAG_ACTIVITY_NEW_TASK. */
    public void startActivity(Intent intent) {
        Activity from = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (from != null && !from.isFinishing()) {
            from.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    /** Finishes every live activity. */
    public void killAll() {
        for (Activity activity : getActivityList()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
