/*
 * Extends the base result, whose payload is a list of county mission entities, with two integer
 * fields for bind type and bind flag that are read and written through plain getters and setters.
 */
package com.obdedex.tsportapp.mvp.model.entity.extends_result;

import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.CountyMissionEntity;

import java.util.List;

public class BaseResult_exBindThird extends BaseResult<List<CountyMissionEntity>> {


    /**
     * Boxed Integer, so both fields stay null until set.
     */
    private Integer bind_type;
    private Integer bind_flag;

    public Integer getBind_type() {
        return bind_type;
    }

    public void setBind_type(Integer bind_type) {
        this.bind_type = bind_type;
    }

    public Integer getBind_flag() {
        return bind_flag;
    }

    public void setBind_flag(Integer bind_flag) {
        this.bind_flag = bind_flag;
    }


}
