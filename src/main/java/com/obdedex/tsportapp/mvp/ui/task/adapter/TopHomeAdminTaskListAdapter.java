/*
 * Binds each dispatched task to a home-list card showing its title, an importance icon, an
 * unfinished count and a finished/total progress bar. What the unfinished count and the total
 * measure depends on the user's role: area managers see members, other roles see departments, and
 * the total also depends on whether the user forwarded the task. Tapping the card opens the task
 * detail screen, while tapping the notify text posts a reminder request to the handler supplied by
 * the owner, which does the actual reminding.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.obdedex.tsportapp.mvp.model.entity.real.TaskRemindBean;

import java.util.List;

public class TopHomeAdminTaskListAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {
    /**
     * Owner's handler; notify taps are delivered to it as messages.
     */
    private Handler mHandler = null;

    public TopHomeAdminTaskListAdapter(@Nullable List<Dispatched_tasks> data, Handler _handler) {
        super(R.layout.recycle_item_home_list_admin, data);
        mHandler = _handler;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dispatched_tasks item) {
        if (item != null) {
            // Star flag 1 marks an important task; any other value shows the time icon instead.
            boolean isImportance = item.getStar_flag() == 1;

            if (isImportance) {
                helper.setImageResource(R.id.ivImportanceTag, R.mipmap.ic_icportance);
            } else {
                helper.setImageResource(R.id.ivImportanceTag, R.mipmap.ic_item_time);
            }

            helper.setText(R.id.tvTaskTitle, item.getTitle());

            int getUnFinishPart, getUnFinishCount, getFinishPart, getFinishCount;

            // The finished figure comes from finished_amount for every role.
            getFinishCount = item.getFinished_amount();


            // Area managers get counts per member; every other role gets counts per department.
            if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                //区域经理：未完成人员
                helper.setText(R.id.tvNotFinishTip, "未完成人员");
                // The absolute difference keeps the count non-negative, e.g. dispatched 5 and
                // finished 3 give 2.
                getUnFinishPart = Math.abs(item.getDispatched_member_count() - item.getFinished_member_count());

                getFinishPart = item.getTotal_member_amount();

            } else {
                //未完成部门数目
                helper.setText(R.id.tvNotFinishTip, "未完成部门");
                getUnFinishPart = Math.abs(item.getDispatched_department_count() - item.getFinished_department_count());

                // A positive forward count uses the total department amount as the denominator;
                // otherwise only departments this user received are counted.
                if (item.getI_forward_count() > 0) {
                    //自己是转发人
                    getFinishPart = item.getTotal_department_amount();

                } else {
                    getFinishPart = item.getReceived_department_amount();
                }
            }
            getUnFinishCount = getUnFinishPart;
            helper.setText(R.id.tvNotFinishCount, getUnFinishCount + "");
            //已完成
            helper.setText(R.id.tvFinishProgressCount, getFinishCount + "");
            //总数

            helper.setText(R.id.tvFinishProgressTotal, "/" + getFinishPart);

            // A zero total would divide by zero, so the bar is set to 0; otherwise an integer
            // percent, e.g. 3 of 8 gives 300 / 8 = 37.
            if (getFinishPart == 0) {
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);
            } else {
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(getFinishCount * 100 / getFinishPart);
            }

            TextView tvTaskNotify = helper.getView(R.id.tvTaskNotify);
            // Opens the task detail route with the task id passed as a long under "taskId", using
            // the adapter's context.
            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ARouter.getInstance().build("/task/task_detail")
                            .withLong("taskId", item.getId())
                            .navigation(mContext);
                }
            });

            tvTaskNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only tasks with a positive id send a reminder, as a message with what 1000
                    // carrying a TaskRemindBean tagged "indexTaskRemind"; the handler's owner must
                    // react to code 1000.
                    if (item.getId() > 0) {
                        TaskRemindBean remindBean = new TaskRemindBean("indexTaskRemind", item.getId());
                        Message msg = new Message();
                        msg.what = 1000;
                        msg.obj = remindBean;
                        mHandler.sendMessage(msg);
                    }

                }
            });

        }
    }
}
