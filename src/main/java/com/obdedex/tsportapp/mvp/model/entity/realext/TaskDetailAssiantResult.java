/*
 * Extends the generic result carrying one dispatched task with what a task detail view needs: user
 * ids, child user ids, past tasks in their no-extent form, and a user's linked third-party
 * accounts. Every list is null until set, and each setter keeps the reference it is given.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks_no_extent;
import com.obdedex.tsportapp.mvp.model.entity.real.ThirdAccountEntity;

import java.util.List;

public class TaskDetailAssiantResult extends BaseResult<Dispatched_tasks>{
    private List<Long> child_user_ids;
    private List<Long> user_ids;
    /**
     * Past tasks use the no-extent type here, while the core detail result keeps them as full
     * dispatched tasks.
     */
    private List<Dispatched_tasks_no_extent> history_tasks;
    /**
     * Despite its name, this field holds the group of linked accounts, not a User.
     */
    private ThirdAccountEntity user;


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

    public void setHistory_tasks(List<Dispatched_tasks_no_extent> history_tasks) {
        this.history_tasks = history_tasks;
    }

    public List<Dispatched_tasks_no_extent> getHistory_tasks() {
        return history_tasks;
    }

    public ThirdAccountEntity getUser() {
        return user;
    }

    public void setUser(ThirdAccountEntity user) {
        this.user = user;
    }
}
