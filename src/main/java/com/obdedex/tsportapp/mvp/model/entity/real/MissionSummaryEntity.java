/*
 * Holds one mission's summary figures, an id, a name and five counters for users, departments and
 * finished work, each reached only through a plain getter and setter pair with no checks or
 * derived values. The counters are boxed Integer, so a counter that was never set reads as null
 * rather than 0. The id is a primitive long and starts at 0.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with Java serialization, and the String
 * and Integer field types already support it.
 */
public class MissionSummaryEntity implements Serializable{

    private long id;
    private String name;
    private Integer unfinished_user_count;
    private Integer finished_user_count;
    private Integer department_amount;
    private Integer finished_count;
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
