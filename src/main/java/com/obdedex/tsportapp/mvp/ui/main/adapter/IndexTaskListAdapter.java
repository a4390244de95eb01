/*
 * Binds each dispatched task to one list row and picks between two row variants based on the
 * current user's role, which it reads from the application instance. For the two lowest roles, the
 * row shows the deadline, a highlighted score line and the task type. For every other role, it
 * shows a circular completion percentage, a count of unfinished departments or members, and a
 * remind label. Tapping that label posts a TaskRemindBean to the Handler supplied by the owner.
 * Tapping the whole row opens one of two task-detail routes, again chosen by role, and passes the
 * task id.
 */
package com.obdedex.tsportapp.mvp.ui.main.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskRemindBean;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;
import com.obdedex.tsportapp.mvp.ui.widget.CircleProgressBar;

import java.util.List;

public class IndexTaskListAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {
    /**
     * Receives the remind messages built in convert; the owner must pass a non-null Handler
     * whenever non-low-role rows can be tapped.
     */
    private Handler mHandler = null;

    public IndexTaskListAdapter(@Nullable List<Dispatched_tasks> data, Handler _handler) {
        super(R.layout.list_item_index_task, data);
        mHandler = _handler;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dispatched_tasks item) {
        helper.setText(R.id.tv_name, item.getTitle());
        TextView tvTaskTitle = (TextView) helper.getView(R.id.tv_name);
        // Tasks with a star flag of 1 get an image prefixed to the title; any other value shows
        // the plain title.
        if (item.getStar_flag() == 1) {
            // The four characters of "icon" are covered by the image span set below, and the
            // trailing space keeps the image apart from the title text.
            SpannableString spanStr = new SpannableString("icon ");
            CenterAlignImageSpan starSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_icportance, 2);
            spanStr.setSpan(starSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTaskTitle.setText(spanStr);
            // Appending after setText keeps the image span and adds the title as plain text.
            tvTaskTitle.append(item.getTitle());
        } else {
            tvTaskTitle.setText(item.getTitle());
        }

        UserRoleEnum.RoleTypeNew roleType = WEApplication.instance.getRoleType();
        // The lowest and low-grouper roles get the deadline-and-score layout; all other roles fall
        // through to the progress layout.
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST ||
                roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            helper.getView(R.id.ll_task_progress).setVisibility(View.GONE);
            helper.getView(R.id.ll_task_lv3).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_death_line_remind)).setTextColor(Color.parseColor("#999999"));
            helper.setText(R.id.tv_death_line_remind, "截止时间:" + TimeUtil.getInstance().formatString(item.getEnd_time()));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("可获 ");
            // With no per-member maximum (null or 0), the flat task score is shown as "N 分";
            // otherwise the per-mission score is shown as "N 分/张". For example, score 5 renders
            // "可获 5 分" with the 5 in red at 26dp.
            if (item.getMax_member_score() == null || item.getMax_member_score().intValue() == 0) {
                String score = item.getScore() + "";
                SpannableString spannableSize = new SpannableString(score);
                spannableSize.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_EE6F62)), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The true flag makes 26 a dip value rather than raw pixels, so the number scales
                // with screen density.
                spannableSize.setSpan(new AbsoluteSizeSpan(26, true), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableSize);
                spannableStringBuilder.append(" 分");
            } else {
                String score = item.getPer_mission_score() + "";
                SpannableString spannableSize = new SpannableString(score);
                spannableSize.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_EE6F62)), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableSize.setSpan(new AbsoluteSizeSpan(26, true), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableSize);
                spannableStringBuilder.append(" 分/张");
            }
            helper.setText(R.id.tv_task_score, spannableStringBuilder);

            // Type 0 maps to a comment task and 1 to a repost task; every other value, including
            // unknown ones, is labelled as an article task.
            helper.setText(R.id.tv_task_type, item.getType() == 0 ? "评论任务" : item.getType() == 1 ? "转发任务" : "发文任务");
        } else {
            helper.getView(R.id.ll_task_progress).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_task_lv3).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_death_line_remind)).setTextColor(mContext.getResources().getColor(R.color.feige_main_txt));

            // Stays 0 unless both the finished amount and the relevant total are positive, which
            // also prevents dividing by zero.
            int progress = 0;
            // Both high roles measure progress against department totals; the remaining roles use
            // member totals below.
            if (roleType == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT || roleType == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
                if (item.getFinished_amount() > 0 && item.getTotal_department_amount() > 0) {
                    // For example, 3 finished out of 4 gives 300/4 = 75; the float result is
                    // truncated, and anything above 100 is clamped to 100.
                    progress = (int) (item.getFinished_amount() * 100.0F / ((float) item.getTotal_department_amount().intValue()));
                    if (progress > 100) {
                        progress = 100;
                    }
                }
                if (item.getDispatched_department_count() != null && item.getFinished_department_count() != null) {
                    // The unfinished count is the absolute gap between dispatched and finished, so
                    // dispatched 5 with finished 7 shows 2 rather than -2.
                    helper.setText(R.id.tv_undone_count, Math.abs(item.getDispatched_department_count().intValue() - item.getFinished_department_count().intValue()) + "");
                } else if (item.getDispatched_department_count() == null && item.getFinished_department_count() != null) {
                    // A missing count is treated as 0, so only the count that is present is shown;
                    // when both are missing, "0" is shown.
                    helper.setText(R.id.tv_undone_count, Math.abs(0 - item.getFinished_department_count().intValue()) + "");
                } else if (item.getDispatched_department_count() != null && item.getFinished_department_count() == null) {
                    helper.setText(R.id.tv_undone_count, Math.abs(item.getDispatched_department_count().intValue() + 0) + "");
                } else {
                    helper.setText(R.id.tv_undone_count, "0");
                }
                helper.setText(R.id.tv_undone_name, "未完成部门");
            } else {
                // The member-based branch mirrors the department logic: same zero guard, same
                // clamp to 100, and the same absolute-gap rule for counts.
                if (item.getFinished_amount() > 0 && item.getTotal_member_amount() > 0) {
                    progress = (int) (item.getFinished_amount() * 100.0F / ((float) item.getTotal_member_amount().intValue()));
                    if (progress > 100) {
                        progress = 100;
                    }
                }
                if (item.getDispatched_member_count() != null && item.getFinished_member_count() != null) {
                    helper.setText(R.id.tv_undone_count, Math.abs(item.getDispatched_member_count().intValue() - item.getFinished_member_count().intValue()) + "");
                } else if (item.getDispatched_member_count() != null && item.getFinished_member_count() == null) {
                    helper.setText(R.id.tv_undone_count, Math.abs(item.getDispatched_member_count().intValue() + 0) + "");
                } else if (item.getDispatched_member_count() == null && item.getFinished_member_count() != null) {
                    helper.setText(R.id.tv_undone_count, Math.abs(0 - item.getFinished_member_count().intValue()) + "");
                } else {
                    helper.setText(R.id.tv_undone_count, "0");
                }
                helper.setText(R.id.tv_undone_name, "未完成人员");
            }
            ((CircleProgressBar) helper.getView(R.id.circleBar)).setProgress(progress);
            // In this variant the deadline view is reused as a 15sp "任务提醒" (task remind) button,
            // and the grey deadline text is never shown.
            helper.setText(R.id.tv_death_line_remind, "任务提醒");
            ((TextView) helper.getView(R.id.tv_death_line_remind)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);

            helper.getView(R.id.tv_death_line_remind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only positive ids post a message; a tap on a row with id 0 or below does
                    // nothing.
                    if (item.getId() > 0) {
                        TaskRemindBean remindBean = new TaskRemindBean("indexTaskRemind", item.getId());
                        Message msg = new Message();
                        // The receiving Handler tells remind requests apart by what == 1000 and
                        // reads the TaskRemindBean from obj.
                        msg.what = 1000;
                        msg.obj = remindBean;
                        mHandler.sendMessage(msg);
                    }
                }
            });
        }

        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is read again at tap time, so the route follows the current role even
                // if it changed after the row was bound.
                if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST ||
                        WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
                    ARouter.getInstance()
                            .build("/task/task_detail_common")
                            .withLong("taskId", item.getId())
                            .navigation(mContext);
                } else {
                    ARouter.getInstance()
                            .build("/task/task_detail")
                            .withLong("taskId", item.getId())
                            .navigation(mContext);
                }
            }
        });

    }
}
