/*
 * Extends the generic result carrying a list of county mission entities with two extra boxed
 * counts, unfinished users and a total. Both stay null until set, and neither is computed from the
 * list itself, so either can differ from the list's size.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.CountyMissionEntity;

import java.util.List;

public class BaseResult_exFinish extends BaseResult<List<CountyMissionEntity>>{
    private Integer unfinished_user_count;
    private Integer total_count;

    public Integer getUnfinished_user_count() {
        return unfinished_user_count;
    }

    public void setUnfinished_user_count(Integer unfinished_user_count) {
        this.unfinished_user_count = unfinished_user_count;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }
}
