/*
 * Binds each county mission entry to a row that shows the member's real name, full department name
 * and screenshot count. A right arrow appears only for entries that have at least one screenshot.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.CountyMissionEntity;

import java.util.List;

public class CountyFeedBackAdapter extends BaseQuickAdapter<CountyMissionEntity, BaseViewHolder> {

    public CountyFeedBackAdapter(@LayoutRes int layoutResId, @Nullable List<CountyMissionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CountyMissionEntity item) {

        if (item != null) {

            TextView tvTaskName = (TextView) helper.getView(R.id.tvTaskName);
            // TextUtils.isEmpty treats null and "" alike, so a missing name or department always
            // sets an empty string on the recycled view.
            tvTaskName.setText(TextUtils.isEmpty(item.getReal_name()) ? "" : item.getReal_name());
            TextView tvDepartment = (TextView) helper.getView(R.id.tvDepartment);
            tvDepartment.setText(TextUtils.isEmpty(item.getFull_department_name()) ? "" : item.getFull_department_name());

            TextView tvPicCount = (TextView) helper.getView(R.id.tvPicCount);
            // A null mission count reads as 截图数：0 (screenshot count: 0). The arrow is hidden for
            // null or 0; a count of 3, for example, shows it.
            tvPicCount.setText("截图数：" + (item.getMission_count() == null ? "0" : item.getMission_count()));
            if (item != null && item.getMission_count() != null && item.getMission_count() > 0)
                helper.getView(R.id.ivArrowRight).setVisibility(View.VISIBLE);
            else {
                helper.getView(R.id.ivArrowRight).setVisibility(View.GONE);

            }
        }

    }


}
