/*
 * Base result whose payload is one Dispatched_tasks. It is extended with two lists of long ids,
 * for users and child users, and with a list of history tasks of the same Dispatched_tasks type.
 */
package com.obdedex.tsportapp.mvp.model.entity.extends_result;

import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;

import java.util.List;

public class TaskDetail_exBaseResult extends BaseResult<Dispatched_tasks> {
    /**
     * All three lists stay null until set; nothing here creates empty lists.
     */
    private List<Long> user_ids;
    private List<Long> child_user_ids;
    private List<Dispatched_tasks> history_tasks;

    /**
     * Stores the caller's list reference, so later changes to that list show through the getter.
     */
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
