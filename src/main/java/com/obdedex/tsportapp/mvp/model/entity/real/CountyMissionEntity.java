/*
 * Holds one row of a task's finished or unfinished member list; it has only getters, so the values
 * read from the reply are never changed inside this class.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * One member in the finished/unfinished lists of a task (rest/task2/getFinishedUsers, getUnfinishedUsers).
 * mission_count is the number of screenshots handed in; null when none.
 */
public class CountyMissionEntity implements Serializable {

    private long mission_id;
    private String real_name;
    private String full_department_name;
    /**
     * Boxed so a missing count stays null; unboxing getMission_count() straight into an int throws
     * NullPointerException for a member with no screenshots.
     */
    private Integer mission_count;

    public long getMission_id() {
        return mission_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getFull_department_name() {
        return full_department_name;
    }

    public Integer getMission_count() {
        return mission_count;
    }
}
