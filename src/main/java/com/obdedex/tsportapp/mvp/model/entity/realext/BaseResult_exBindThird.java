/*
 * Extends the generic result, whose payload is a list of county mission entities, with two boxed
 * Integer fields, a bind type and a bind flag. Both read as null until set, so callers that unbox
 * them must check for null first.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.CountyMissionEntity;

import java.util.List;

public class BaseResult_exBindThird extends BaseResult<List<CountyMissionEntity>>{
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
