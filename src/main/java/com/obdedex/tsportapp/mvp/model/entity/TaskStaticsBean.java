/*
 * An immutable card value built by the app through its constructor rather than parsed. staticsData
 * is kept as display text, not a number.
 */
package com.obdedex.tsportapp.mvp.model.entity;

import java.io.Serializable;

/**
 * One statistics card: taskType 1..3, its label and its value.
 */
public class TaskStaticsBean implements Serializable {

    private int taskType;
    private String taskName;
    private String staticsData;

    /**
     * taskType is not checked here; a value outside 1..3 is stored as given.
     */
    public TaskStaticsBean(int taskType, String taskName, String staticsData) {
        this.taskType = taskType;
        this.taskName = taskName;
        this.staticsData = staticsData;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStaticsData() {
        return staticsData;
    }
}
