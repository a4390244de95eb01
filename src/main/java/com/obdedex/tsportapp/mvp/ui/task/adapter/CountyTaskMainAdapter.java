/*
 * Supplies TaskSummaryEntity items and a row layout to BaseQuickAdapter, which inflates one row of
 * that layout per item.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskSummaryEntity;

import java.util.List;

public class CountyTaskMainAdapter extends BaseQuickAdapter<TaskSummaryEntity, BaseViewHolder> {

    /**
     * Passes the layout id and a possibly null list straight to BaseQuickAdapter.
     */
    public CountyTaskMainAdapter(@LayoutRes int layoutResId, @Nullable List<TaskSummaryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskSummaryEntity item) {
    }
}
