/*
 * Adds a total count to the base result for paged data; a null total reads as 0.
 */
package com.obdedex.tsportapp.mvp.model.entity.realbean;

public class BasePagerResult<T> extends BaseResult<T> {

    private Integer total_count;
    
    public Integer getTotal_count() {
        return total_count==null?0:total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }
}
