/*
 * Holds a per-task summary: id, name, counts of finished and unfinished users, a department count
 * and two finish totals. Every Integer getter returns its field unchanged, so any count may be
 * null and needs a check before unboxing. The primitive id reads 0 when unset.
 */
package com.obdedex.tsportapp.mvp.model.entity.realbean;

import java.io.Serializable;

/**
 *
 * 我的任务上报的任务Real Bean
 *
 */
public class MissionSummaryEntity implements Serializable {

    private long id;
    //任务名称
    private String name;

    private Integer unfinished_user_count;//未处理的人数（悬浮按钮）

    private Integer finished_user_count;//已处理的人数（悬浮按钮）

    private Integer department_amount;//处理部门数

    private Integer finished_count; //已完成


    /**
     * finished_count and finished_amount are separate fields, and nothing here keeps them in step;
     * each getter returns only its own value.
     */
    private Integer finished_amount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * There is no null-to-0 fallback here, so check both this count and finished_user_count before
     * adding them; for example, 3 + null throws NullPointerException on unboxing.
     */
    public Integer getUnfinished_user_count() {
        return unfinished_user_count;
    }

    public void setUnfinished_user_count(Integer unfinished_user_count) {
        this.unfinished_user_count = unfinished_user_count;
    }

    public Integer getFinished_user_count() {
        return finished_user_count;
    }

    public void setFinished_user_count(Integer finished_user_count) {
        this.finished_user_count = finished_user_count;
    }

    public Integer getDepartment_amount() {
        return department_amount;
    }

    public void setDepartment_amount(Integer department_amount) {
        this.department_amount = department_amount;
    }

    public Integer getFinished_count() {
        return finished_count;
    }

    public void setFinished_count(Integer finished_count) {
        this.finished_count = finished_count;
    }

    public Integer getFinished_amount() {
        return finished_amount;
    }

    public void setFinished_amount(Integer finished_amount) {
        this.finished_amount = finished_amount;
    }
}
