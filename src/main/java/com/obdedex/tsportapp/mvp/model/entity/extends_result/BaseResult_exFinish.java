/*
 * Adds two counts to a base result whose payload is a list of county mission entities: unfinished
 * users and a total. Neither count is computed here; both are stored as given.
 */
package com.obdedex.tsportapp.mvp.model.entity.extends_result;

import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.CountyMissionEntity;

import java.util.List;

public class BaseResult_exFinish extends BaseResult<List<CountyMissionEntity>> {

    /**
     * Boxed Integer, so null when never set; unboxing a null into an int would throw.
     */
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
