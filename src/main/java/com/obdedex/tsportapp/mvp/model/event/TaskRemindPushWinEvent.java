/*
 * Pairs a task id with the activity on top. Both are public fields set once by the constructor.
 */
package com.obdedex.tsportapp.mvp.model.event;

import android.app.Activity;

public class TaskRemindPushWinEvent {
    public long tid;
    public Activity topActivity;

    public TaskRemindPushWinEvent(long tid, Activity topActivity) {
        this.tid = tid;
        this.topActivity = topActivity;
    }
}
