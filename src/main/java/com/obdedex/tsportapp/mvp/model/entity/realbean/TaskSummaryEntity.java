/*
 * Holds two counts, undispatched_task_count and working_task_count, as primitive ints with plain
 * accessors. Either reads 0 when unset and is never null, so a 0 cannot be told apart from a value
 * that was never set.
 */
package com.obdedex.tsportapp.mvp.model.entity.realbean;

import java.io.Serializable;

/**
 * 主页中点击“进中，未派中”后返回的摘要统计
 */
public class TaskSummaryEntity implements Serializable {
    private int undispatched_task_count;

    private int working_task_count;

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
}
