/*
 * Binds dispatched-task cards: a title prefixed with image tags, a progress bar with a
 * finished/total count, a status tag, the end time and up to two bottom buttons. Colors come from
 * two steps taken in order. The progress percentage is applied first, then the enabled/time
 * status, which can override the count color chosen by the progress step. Tapping the card, the
 * append button or the feedback button navigates through ARouter. The feedback route depends on
 * the user's role held by WEApplication.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;

import java.util.List;

public class TaskMainAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {

    public TaskMainAdapter(@LayoutRes int layoutResId, @Nullable List<Dispatched_tasks> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dispatched_tasks item) {

        if (item != null) {
            // The count is shown raw, so a finished amount above the total appears as is (for
            // example "12/10"), even though the bar is capped at 100.
            helper.setText(R.id.tvTaskProgressCount, item.getFinished_amount() + "/" + item.getTotal_department_amount());
            TextView tvTaskTitle = helper.getView(R.id.tvTaskTitle);
            SpannableString ss;
            // The title is built from placeholder text whose "icon" runs are replaced by image
            // spans. A starred task gets a second placeholder at indices 6 to 10 for the
            // importance icon. The type icon always covers indices 0 to 4.
            if (item.getStar_flag() == 1) {
                ss=new SpannableString("icon  icon  ");
                CenterAlignImageSpan span = new CenterAlignImageSpan(mContext, R.mipmap.ic_icportance, 2);
                ss.setSpan(span, 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                ss=new SpannableString("icon  ");
            }
            CenterAlignImageSpan typeSpan=null;
            // Types 0, 1 and 2 pick the comment, transmit and publish tag images.
            if (item.getType() == 0) {
                typeSpan =new CenterAlignImageSpan(mContext, R.mipmap.ic_comment_tag, 2);
            } else if (item.getType() == 1) {
                typeSpan =new CenterAlignImageSpan(mContext, R.mipmap.ic_transmit_tag, 2);
            } else if (item.getType() == 2) {
                typeSpan =new CenterAlignImageSpan(mContext, R.mipmap.ic_publish_tag, 2);
            }
            ss.setSpan(typeSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // setText keeps the image spans on the prefix, and append then adds the plain title
            // after the placeholders' trailing spaces.
            tvTaskTitle.setText(ss);
            tvTaskTitle.append(item.getTitle());

            int progress = 0;
            // Both counts must be positive to avoid dividing by zero. The float result is then
            // truncated: 3 of 8 gives 300 / 8 = 37.5, stored as 37.
            if (item.getFinished_amount() > 0 && item.getTotal_department_amount() > 0) {
                 progress = (int) ((item.getFinished_amount() * 100f) / item.getTotal_department_amount());
            }
            // Only a complete or over-complete task gets the green bar and the main text color;
            // anything below 100 is drawn red.
            if (progress >= 100) {
                progress = 100;
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(progress);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_green));
                helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.feige_main_txt));
            } else {
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(progress);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.red_E75850));
            }

            // An enabled task is tagged by time status: 0 is not started (gray), 1 is in progress
            // (red) and 2 is ended (gray). A disabled task is tagged closed whatever its time
            // status.
            if (item.getEnabled() == 1) {
                if (item.getTime_status() == 0) {
                    helper.setText(R.id.tvTaskProgressTag, "未开始");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                } else if (item.getTime_status() == 1) {
                    helper.setText(R.id.tvTaskProgressTag, "进行中");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_red_corner);
                } else if (item.getTime_status() == 2) {
                    helper.setText(R.id.tvTaskProgressTag, "已结束");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                }
            } else {
                helper.setText(R.id.tvTaskProgressTag, "已关闭");
                ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                // For a closed task the count color is chosen again. A full task keeps the main
                // color; any other switches from red to light gray.
                if (progress == 100) {
                    helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.feige_main_txt));
                } else {
                    helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.feige_gray_light));
                }
            }
            helper.setText(R.id.tvTaskFinishTime, TimeUtil.getInstance().formatString(item.getEnd_time()));
            //判断是否可以反馈，追加
            if ((item.getCan_zj_flag() != null && item.getCan_zj_flag() > 0) && (item.getCan_ckfk_flag() != null && item.getCan_ckfk_flag() > 0)) {
                //追加和查看按钮都显示
                helper.getView(R.id.llBottomTwoButtonLayout).setVisibility(View.VISIBLE);
                // Each branch sets the container and its children explicitly, because a recycled
                // row may carry another combination. The divider appears only when both buttons
                // are shown.
                helper.getView(R.id.tvAppendTask).setVisibility(View.VISIBLE);
                helper.getView(R.id.vDivider).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvLookFeedback).setVisibility(View.VISIBLE);
            } else if (item.getCan_zj_flag() != null && item.getCan_zj_flag() > 0) {
                //显示追加按钮
                helper.getView(R.id.llBottomTwoButtonLayout).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvAppendTask).setVisibility(View.VISIBLE);
                helper.getView(R.id.vDivider).setVisibility(View.GONE);
                helper.getView(R.id.tvLookFeedback).setVisibility(View.GONE);
            } else if (item.getCan_ckfk_flag() != null && item.getCan_ckfk_flag() > 0) {
                //显示查看按钮
                helper.getView(R.id.llBottomTwoButtonLayout).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvAppendTask).setVisibility(View.GONE);
                helper.getView(R.id.vDivider).setVisibility(View.GONE);
                helper.getView(R.id.tvLookFeedback).setVisibility(View.VISIBLE);
            } else {
                //两个都不显示
                helper.getView(R.id.llBottomTwoButtonLayout).setVisibility(View.GONE);
            }
        }

        //任务列表点击
        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the item captured when this row was bound. Each bind replaces
                // the listener, so a tap always uses the current task.
                ARouter.getInstance().build("/task/task_detail")
                        .withLong("taskId", item.getId())
                        .navigation(mContext);
            }
        });
        //追加
        helper.getView(R.id.tvAppendTask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole task is passed as a Serializable extra rather than just its id.
                ARouter.getInstance().build("/task/append_task")
                        .withSerializable("task", item)
                        .navigation(mContext);
            }
        });
        //查看反馈
        helper.getView(R.id.tvLookFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two high role types open the general feedback screen, and every other role
                // opens the county feedback screen. Both screens receive the task id, the enabled
                // flag and the time status.
                if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
                    ARouter.getInstance().build("/task/task_feedback")
                            .withLong("taskId", item.getId())
                            .withInt("enabled", item.getEnabled())
                            .withInt("timeStatus", item.getTime_status())
                            .navigation(mContext);
                } else {
                    ARouter.getInstance().build("/task/task_county_feedback")
                            .withLong("taskId", item.getId())
                            .withInt("enabled", item.getEnabled())
                            .withInt("timeStatus", item.getTime_status())
                            .navigation(mContext);
                }
            }
        });

    }
}
