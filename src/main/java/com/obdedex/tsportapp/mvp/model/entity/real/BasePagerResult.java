/*
 * Extends BaseResult with a total count for paged results; the getter reports 0 while no count is
 * set.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

public class BasePagerResult<T> extends BaseResult<T> {
    private Integer total_count;

    public Integer getTotal_count() {
        return total_count == null ? 0 : total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }
}
