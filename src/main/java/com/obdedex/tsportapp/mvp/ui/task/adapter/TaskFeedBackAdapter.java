/*
 * Binds each mission summary row with the area name, a completion ratio and a right arrow. The
 * arrow is shown only when something has been finished. Null or non-positive counts are shown as
 * zero, so the ratio text never contains "null".
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionSummaryEntity;

import java.util.List;

public class TaskFeedBackAdapter extends BaseQuickAdapter<MissionSummaryEntity, BaseViewHolder> {

    public TaskFeedBackAdapter(@LayoutRes int layoutResId, @Nullable List<MissionSummaryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MissionSummaryEntity item) {
        if (item != null) {
            helper.setText(R.id.tvTaskArea, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            int finishCount = 0;
            int departmentCount = 0;
            // The arrow signals that finished entries exist. With a finished amount of null or 0
            // it is set to GONE, not hidden, so it takes no space in the row.
            if (item.getFinished_amount() != null && item.getFinished_amount() > 0) {
                finishCount = item.getFinished_amount();
                helper.getView(R.id.ivArrowRight).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivArrowRight).setVisibility(View.GONE);
            }
            if (item.getDepartment_amount() != null && item.getDepartment_amount() > 0) {
                departmentCount = item.getDepartment_amount();
            }
            // Example: finished 3 and department null give "完成量：3/0"; finished null and department
            // 5 give "完成量：0/5".
            helper.setText(R.id.tvTaskFinishCount, "完成量：" + finishCount + "/" + departmentCount);

        }
    }
}
