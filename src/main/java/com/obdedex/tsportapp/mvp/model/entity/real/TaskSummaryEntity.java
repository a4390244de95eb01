/*
 * Holds three task counts, undispatched, working and disabled, as primitive ints behind plain
 * accessors. An unset count reads as 0, and nothing here totals the counts or checks that they are
 * non-negative.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * Serializable so it can travel through Java serialization, and all of its fields are primitives.
 */
public class TaskSummaryEntity implements Serializable{

    private int undispatched_task_count;
    private int working_task_count;
    private int disabled_task_count;

    public int getUndispatched_task_count() {
        return undispatched_task_count;
    }

    public void setUndispatched_task_count(int undispatched_task_count) {
        this.undispatched_task_count = undispatched_task_count;
    }

    public int getWorking_task_count() {
        return working_task_count;
    }

    public void setWorking_task_count(int working_task_count) {
        this.working_task_count = working_task_count;
    }

    public int getDisabled_task_count() {
        return disabled_task_count;
    }

    public void setDisabled_task_count(int disabled_task_count) {
        this.disabled_task_count = disabled_task_count;
    }
}
