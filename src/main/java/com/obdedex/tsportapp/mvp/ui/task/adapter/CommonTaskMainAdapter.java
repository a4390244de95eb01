/*
 * Binds each Dispatched_tasks row in a BaseQuickAdapter list. convert casts the item and hands it
 * to bindTaskView. bindTaskView builds a title that starts with image tags, then sets the end
 * time, a status label, the needed member count, the score text and the visibility of a progress
 * icon. Tapping the row root opens CommonTaskDetailActivity for that task's id.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.ui.utils.TimeFormatter;
import com.obdedex.tsportapp.mvp.ui.task.activity.CommonTaskDetailActivity;
import com.obdedex.tsportapp.mvp.ui.widget.ImageTagSpan;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class CommonTaskMainAdapter extends BaseQuickAdapter {

    public CommonTaskMainAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the list must be a Dispatched_tasks, or this cast throws
        // ClassCastException.
        final Dispatched_tasks task = (Dispatched_tasks) item;
        bindTaskView(helper, task);
    }

    protected void bindTaskView( BaseViewHolder helper,final Dispatched_tasks task) {
        // A null task sets nothing, so a recycled row keeps whatever an earlier binding left in
        // its views.
        if (task != null) {
            TextView tvTaskTitle = helper.getView(R.id.tvTaskTitle);

            // "icon" placeholders in the title are replaced by tag images
            SpannableString taskTitle;
            // Each "icon" run is four characters that a span draws as an image. With star_flag 1
            // the text is "icon  icon  " (12 characters): span 6..10 covers the second run with
            // the importance image, and span 0..4 below covers the first with the type tag.
            if (task.getStar_flag() == 1) {
                taskTitle = new SpannableString("icon  icon  ");
                ImageTagSpan imageSpan = new ImageTagSpan(mContext, R.mipmap.ic_icportance, 2);
                taskTitle.setSpan(imageSpan, 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                taskTitle = new SpannableString("icon  ");
            }

            ImageTagSpan imageSpan = null;
            // Task types 0, 1 and 2 each map to their own tag image. No image is made for any
            // other type value.
            if (task.getType() == 0) {
                imageSpan = new ImageTagSpan(mContext, R.mipmap.ic_comment_tag, 2);
            } else if (task.getType() == 1) {
                imageSpan = new ImageTagSpan(mContext, R.mipmap.ic_transmit_tag, 2);
            } else if (task.getType() == 2) {
                imageSpan = new ImageTagSpan(mContext, R.mipmap.ic_publish_tag, 2);
            }
            taskTitle.setSpan(imageSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTaskTitle.setText(taskTitle);
            // setText replaces the old content first, so the task title is always appended after a
            // freshly built tag prefix.
            tvTaskTitle.append(task.getTitle());

            // A fixed label is put in front of the end time formatted by the shared TimeFormatter.
            helper.setText(R.id.tvTaskFinishTime, "截止时间：" + TimeFormatter.getInstance().formatTime(task.getEnd_time()));

            // enabled 1 picks a label and background by time_status 0, 1 or 2, and enabled 0 shows
            // a fixed gray label. For any other value the tag keeps its previous text and
            // background.
            if(task.getEnabled() == 1) {
                if(task.getTime_status() == 0) {
                    helper.setText(R.id.tvTaskProgressTag, "未开始");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                } else if(task.getTime_status() == 1) {
                    helper.setText(R.id.tvTaskProgressTag, "进行中");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_red_corner);
                } else if(task.getTime_status() == 2) {
                    helper.setText(R.id.tvTaskProgressTag, "已结束");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                }
            } else if(task.getEnabled() == 0) {
                helper.setText(R.id.tvTaskProgressTag, "已关闭");
                ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
            }

            helper.setText(R.id.tvNeedCount, task.getMin_member_amount() + "");
            // The null check comes first so that comparing the Integer with 0 never unboxes null.
            // No cap (null or 0) shows the total score; otherwise the per-mission score is shown
            // with a per-item suffix.
            if( task.getMax_member_score() == null || task.getMax_member_score() == 0) {
                helper.setText(R.id.tvScore, task.getScore() + "");
                helper.setText(R.id.tvScoreEndTip, " 分");
            } else {
                helper.setText(R.id.tvScore, task.getPer_mission_score() + "");
                helper.setText(R.id.tvScoreEndTip, " 分/张");
            }
            // The icon shows once my_mission_count reaches min_member_amount. For example, 3 of 3
            // shows it and 2 of 3 hides it; both branches are set because rows are reused.
            if(task.getMy_mission_count() >= task.getMin_member_amount()) {
                helper.getView(R.id.ivProcess).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivProcess).setVisibility(View.GONE);
            }


            // A fresh listener is set on every bind, so the click always opens the task bound most
            // recently to this row.
            helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTaskDetail(task.getId());
                }
            });
        }
    }

    /**
     * Starts the detail screen with the task id under the "taskId" key, using the adapter's
     * context from BaseQuickAdapter.
     */
    private void openTaskDetail(long taskId) {
        Intent intent = new Intent();
        intent.setClass(mContext, CommonTaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        mContext.startActivity(intent);
    }
}
