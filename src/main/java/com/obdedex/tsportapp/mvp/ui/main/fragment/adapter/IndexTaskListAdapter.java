/*
 * Binds each Dispatched_tasks row of the index task list into list_item_index_task, and picks one
 * of two layouts by the application's current role type. For ROLE_LOWEST the row shows the
 * deadline, the score that can be earned and the task type. For any other role it shows a
 * completion ring, an unfinished count and a tappable reminder label. The reminder tap does no
 * work itself: it posts a TaskRemindBean message to the Handler given to the constructor, and the
 * owner of that Handler carries out the reminder. Tapping the row root opens one of two detail
 * activities, also chosen by role, with the task id in the "taskId" extra.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment.adapter;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.constant.RoleConstants;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.rxbus_bean.TaskRemindBean;
import com.obdedex.tsportapp.mvp.ui.util.TimeFormatter;
import com.obdedex.tsportapp.mvp.ui.task.activity.CommonTaskDetailActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskDetailActivity;
import com.obdedex.tsportapp.mvp.ui.widget.CircleProgressBar;
import com.obdedex.tsportapp.mvp.ui.widget.ImageTagSpan;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

/**
 * Rows are recycled, so both branches of bindTask set the visibility of both the progress section
 * and the lv3 section; otherwise a reused row could show both sections.
 */
public class IndexTaskListAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {

    /**
     * Receives the reminder messages built in the tv_death_line_remind click listener. sendMessage
     * is called on it directly, so it must be non-null whenever a role other than ROLE_LOWEST can
     * tap that label.
     */
    private Handler handler = null;

    @Override
    protected void convert(BaseViewHolder helper, Dispatched_tasks item) {
        bindTask(helper, item);
    }

    public IndexTaskListAdapter(@Nullable List<Dispatched_tasks> data, Handler handler) {
        super(R.layout.list_item_index_task, data);
        this.handler = handler;
    }

    /**
     * Both click listeners capture the final task parameter, so each tap acts on the task bound at
     * that moment. The next bind of the row replaces both listeners.
     */
    protected void bindTask(BaseViewHolder holder, final Dispatched_tasks task) {
        holder.setText(R.id.tv_name, task.getTitle());
        TextView tvName = holder.getView(R.id.tv_name);
        // Only a star_flag of exactly 1 puts the image in front of the title; every other value
        // shows the plain title.
        if (task.getStar_flag() == 1) {
            SpannableString ss = new SpannableString("icon ");//这里的icon是站图片的，这样设置之后，tv会显示一个icon的字符串，其实就是在字符串前面加入一个空格使用后面的字符串代替而已
            ss.setSpan(new ImageTagSpan(mContext, R.mipmap.ic_icportance, 2), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //第二个参数和第三个参数：是第二个参数换成的字符串的开始位置和结束的位置，第一个参数是图片,(0, 4)是把字符串的前4个字符替换成图片
            tvName.setText(ss);
            // Appending, rather than setting, keeps the image span on the four-character
            // placeholder and places the title after the space.
            tvName.append(task.getTitle());
        } else {
            tvName.setText(task.getTitle());
        }

        // The role is read from the application singleton on every bind and again on every row
        // tap. A role change therefore shows only in rows bound after it.
        RoleConstants.RoleType roleType = WEApplication.instance.getRoleType();
        if (roleType == RoleConstants.RoleType.ROLE_LOWEST) {
            //收到的任务界面无完成进度
            holder.getView(R.id.ll_task_progress).setVisibility(View.GONE);
            holder.getView(R.id.ll_task_lv3).setVisibility(View.VISIBLE);
            //截止提醒--任务提醒
            //截止时间水印
            ((TextView) holder.getView(R.id.tv_death_line_remind)).setTextColor(Color.parseColor("#999999"));
            // This text replaces the "任务提醒" label that the other branch puts into the same view.
            holder.setText(R.id.tv_death_line_remind, "截止时间:" + TimeFormatter.getInstance().formatTime(task.getEnd_time()));
            //分数
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("可获 ");
            // A null or zero max member score falls back to the plain score with the suffix " 分".
            // Otherwise the per-mission score is shown with " 分/张". Example: max 5 and per-mission
            // 2 give "可获 2 分/张"; max 0 and score 10 give "可获 10 分".
            if (task.getMax_member_score() != null && task.getMax_member_score() != 0) {
                String score = task.getPer_mission_score() + "";
                SpannableString span = new SpannableString(score);
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_EE6F62)), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Both spans cover only the number. With dip=true the size 26 is in
                // density-independent pixels, and the "可获 " prefix and the suffix keep the
                // TextView's own size and colour.
                span.setSpan(new AbsoluteSizeSpan(26, true), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(span);
                ssb.append(" 分/张");
            } else {
                String score = task.getScore() + "";
                SpannableString span = new SpannableString(score);
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_EE6F62)), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(26, true), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(span);
                ssb.append(" 分");
            }
            holder.setText(R.id.tv_task_score, ssb);
            //类型
            holder.setText(R.id.tv_task_type, (
                    task.getType() == 0 ? "评论任务" : task.getType() == 1 ? "转发任务" : "发文任务"
            ));
        } else {
            //完成进度
            holder.getView(R.id.ll_task_progress).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_task_lv3).setVisibility(View.GONE);
            //截止提醒--任务提醒
            ((TextView) holder.getView(R.id.tv_death_line_remind)).setTextColor(mContext.getResources().getColor(R.color.main_txt));
            // Stays 0 when either amount is zero or negative, which also keeps the division below
            // from dividing by zero.
            int percent = 0;
            // The two high roles measure progress over departments; every other role that is not
            // ROLE_LOWEST measures it over members.
            if (roleType == RoleConstants.RoleType.ROLE_HIGH_NOPARENT || roleType == RoleConstants.RoleType.ROLE_HIGH_HASPARENT) {
                //上级管理员或部门级用户
                if (task.getFinished_amount() > 0 && task.getTotal_department_amount() > 0) {
                    // The division is done in float before truncation: 3 finished of 8 gives 37.5,
                    // cast to 37. If finished exceeds the total, the result is clamped to 100.
                    percent = (int) (task.getFinished_amount() * 100.0f / task.getTotal_department_amount());
                    if (percent > 100) percent = 100;
                }

                if (task.getDispatched_department_count() != null && task.getFinished_department_count() != null) {
                    // The four branches treat a null count as 0 and show the absolute difference.
                    // So 10 dispatched and 4 finished shows 6, and a finished count above the
                    // dispatched count still shows a positive number.
                    holder.setText(R.id.tv_undone_count, Math.abs(task.getDispatched_department_count() - task.getFinished_department_count()) + "");
                } else if (task.getDispatched_department_count() == null && task.getFinished_department_count() != null) {
                    holder.setText(R.id.tv_undone_count, Math.abs(0 - task.getFinished_department_count()) + "");
                } else if (task.getDispatched_department_count() != null && task.getFinished_department_count() == null) {
                    holder.setText(R.id.tv_undone_count, Math.abs(task.getDispatched_department_count() + 0) + "");
                } else {
                    holder.setText(R.id.tv_undone_count, 0 + "");
                }
                holder.setText(R.id.tv_undone_name, "未完成部门");
            } else {
                //其他
                if (task.getFinished_amount() > 0 && task.getTotal_member_amount() > 0) {
                    percent = (int) (task.getFinished_amount() * 100.0f / task.getTotal_member_amount());
                    if (percent > 100) percent = 100;
                }

                if (task.getDispatched_member_count() != null && task.getFinished_member_count() != null) {
                    holder.setText(R.id.tv_undone_count, Math.abs(task.getDispatched_member_count() - task.getFinished_member_count()) + "");
                } else if (task.getDispatched_member_count() != null && task.getFinished_member_count() == null) {
                    holder.setText(R.id.tv_undone_count, Math.abs(task.getDispatched_member_count() + 0) + "");
                } else if (task.getDispatched_member_count() == null && task.getFinished_member_count() != null) {
                    holder.setText(R.id.tv_undone_count, Math.abs(0 - task.getFinished_member_count()) + "");
                } else {
                    holder.setText(R.id.tv_undone_count, 0 + "");
                }
                holder.setText(R.id.tv_undone_name, "未完成人员");
            }
            ((CircleProgressBar) holder.getView(R.id.circleBar)).setProgress(percent);
            // In this branch the label stops being a deadline and becomes a tappable reminder
            // action at 15sp.
            holder.setText(R.id.tv_death_line_remind, "任务提醒");
            ((TextView) holder.getView(R.id.tv_death_line_remind)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.getView(R.id.tv_death_line_remind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A task id of 0 or below sends nothing.
                    if (task.getId() > 0) {
                        TaskRemindBean bean = new TaskRemindBean("indexTaskRemind", task.getId());
                        Message message = new Message();
                        // The Handler's owner tells this message apart by its what value of 1000
                        // and reads the TaskRemindBean from obj, which carries "indexTaskRemind"
                        // and the task id.
                        message.what = 1000;
                        message.obj = bean;
                        handler.sendMessage(message);
                    }
                }
            });
        }

        // Set on every bind for all roles. The chosen detail screen reads the "taskId" extra put
        // here.
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("taskId", task.getId());
                if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_LOWEST) {
                    //收到的任务--跳转到commonTaskDetailActivity
                    intent.setClass(mContext, CommonTaskDetailActivity.class);
                } else {
                    intent.setClass(mContext, TaskDetailActivity.class);
                }
                mContext.startActivity(intent);
            }
        });
    }
}
