/*
 * Records one score change with the task it came from. All numbers are boxed, so any of them can
 * be null when the reply leaves it out.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * One change of the user's score (rest/user/getScoreList). type 0 task finished; new_score is the
 * total after the change.
 */
public class ScoreEntity implements Serializable {

    private Integer type;
    private String content;
    /**
     * Example: new_score 105 with changed_score 5 means the total was 100 before; unboxing either
     * while it is null throws NullPointerException.
     */
    private Integer changed_score;
    private Integer new_score;
    private String create_time;
    private Dispatched_tasks task;

    public Integer getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public Integer getChanged_score() {
        return changed_score;
    }

    public Integer getNew_score() {
        return new_score;
    }

    public String getCreate_time() {
        return create_time;
    }

    public Dispatched_tasks getTask() {
        return task;
    }
}
