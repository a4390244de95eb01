/*
 * Extends the generic result carrying one dispatched task with two id lists, user ids and child
 * user ids, and a history of past tasks. The history uses the same dispatched task type as the
 * main payload. Every list is null until set, and each setter keeps the reference it is given.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;

import java.util.List;

public class TaskDetailCoreResult extends BaseResult<Dispatched_tasks>{
    private List<Long> child_user_ids;
    private List<Long> user_ids;
    private List<Dispatched_tasks> history_tasks;

    public void setUser_ids(List<Long> user_ids) {
        this.user_ids = user_ids;
    }

    public List<Long> getUser_ids() {
        return user_ids;
    }

    public void setChild_user_ids(List<Long> child_user_ids) {
        this.child_user_ids = child_user_ids;
    }

    public List<Long> getChild_user_ids() {
        return child_user_ids;
    }

    public void setHistory_tasks(List<Dispatched_tasks> history_tasks) {
        this.history_tasks = history_tasks;
    }

    public List<Dispatched_tasks> getHistory_tasks() {
        return history_tasks;
    }
}
