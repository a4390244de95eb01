/*
 * Carries a task id from a row to the home fragment; tag is stored but has no getter, so receivers
 * can only read taskId.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

/**
 * Message sent from a home row to the home fragment: remind the receivers of taskId.
 */
public class TaskRemindBean {

    private String tag;
    private long taskId;

    public TaskRemindBean(String tag, long taskId) {
        this.tag = tag;
        this.taskId = taskId;
    }

    public long getTaskId() {
        return taskId;
    }
}
