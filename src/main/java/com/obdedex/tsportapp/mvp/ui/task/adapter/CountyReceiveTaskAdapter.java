/*
 * Binds dispatched tasks in a receiving list, with the same tag-prefixed title as
 * CommonTaskMainAdapter. For each row it works out a finished/total count and a progress bar,
 * where the total comes from members or departments depending on the app-wide role type. When the
 * task is enabled it shows a status label and up to four action buttons, each gated by a per-task
 * flag. When the task is closed it hides the buttons and recomputes the bar. Every bind installs
 * click handlers that start the append, dispatch, feedback or detail activity with the task's
 * data.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.common.RoleConstants;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.ui.utils.TimeFormatter;
import com.obdedex.tsportapp.mvp.ui.task.activity.AppendTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.CountyFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.DispatchTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskDetailActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.widget.ImageTagSpan;
import com.xinhuamm.xinhuasdk.prefs.PreferenceHelper;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class CountyReceiveTaskAdapter extends BaseQuickAdapter {
    /**
     * Read once from preferences when the adapter is built, so a later change to the stored value
     * is not picked up by this adapter.
     */
    private Integer departmentId;
    public CountyReceiveTaskAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        departmentId = PreferenceHelper.getInteger(WEApplication.instance, "department_id");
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
            // Each four-character "icon" run is drawn as an image: 0..4 holds the type tag, and
            // with star_flag 1 the range 6..10 of "icon  icon  " holds the importance image.
            if (task.getStar_flag() == 1) {
                taskTitle = new SpannableString("icon  icon  ");
                ImageTagSpan imageSpan = new ImageTagSpan(mContext, R.mipmap.ic_icportance, 2);
                taskTitle.setSpan(imageSpan, 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                taskTitle = new SpannableString("icon  ");
            }

            ImageTagSpan imageSpan = null;

            if (task.getType() == 0) {
                imageSpan = new ImageTagSpan(mContext, R.mipmap.ic_comment_tag, 2);
            } else if (task.getType() == 1) {
                imageSpan = new ImageTagSpan(mContext, R.mipmap.ic_transmit_tag, 2);
            } else if (task.getType() == 2) {
                imageSpan = new ImageTagSpan(mContext, R.mipmap.ic_publish_tag, 2);
            }
            // Types other than 0, 1 and 2 get no tag image.
            taskTitle.setSpan(imageSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTaskTitle.setText(taskTitle);
            // setText resets the view, so the title is appended after a freshly built prefix on
            // each bind.
            tvTaskTitle.append(task.getTitle());

            Integer totalNum = 0;
            Integer finishNum = 0;

            // The finished count is always finished_amount, but the total stays 0 until the task
            // has been forwarded at least once (i_forward_count > 0).
            finishNum = task.getFinished_amount();
            // The role is read at bind time: the ROLE_LOW role counts members, and every other
            // role counts departments.
            if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_LOW) {
                if (task.getI_forward_count() > 0) {
                    totalNum = task.getTotal_member_amount();
                }
            } else {
                if (task.getI_forward_count() > 0) {
                    totalNum = task.getTotal_department_amount();
                }
            }

            // Before any forwarding the count is replaced by a fixed label instead of
            // "finished/total".
            if (task.getI_forward_count() > 0) {
                helper.setText(R.id.tvTaskProgressCount, finishNum + "/" + totalNum);
            } else {
                helper.setText(R.id.tvTaskProgressCount, "未派发");
            }

            int percent = 0;
            // Both counts must be positive, which also keeps the division off a zero total. The
            // float quotient is truncated: 2 of 3 gives 66.66 and shows 66, and 5 of 4 gives 125,
            // which counts as complete.
            if (finishNum > 0 && totalNum > 0) {
                percent = (int) (finishNum * 100.0f / totalNum);
            }
            // Three bands: 100 or more gives a full green bar and normal text, 0 gives an empty
            // red bar, and anything between gives a partial red bar. For closed tasks the branch
            // below overrides all of this.
            if (percent >= 100) {
                helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.main_txt));
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(100);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_green));
            } else if (percent <= 0) {
                helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.red_E75850));
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
            } else {
                helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.red_E75850));
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(percent);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
            }
            // Only enabled 1 counts as open. Any other value, including null-free values besides
            // 0, falls into the closed branch below.
            if (task.getEnabled() == 1) {
                helper.getView(R.id.ll_root).setVisibility(View.VISIBLE);
                helper.getView(R.id.llBottomButtonLayout).setVisibility(View.VISIBLE);

                // time_status outside 0..2 leaves the tag's previous text and background on a
                // reused row.
                if (task.getTime_status() == 0) {
                    helper.setText(R.id.tvTaskProgressTag, "未开始");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                } else if (task.getTime_status() == 1) {
                    helper.setText(R.id.tvTaskProgressTag, "进行中");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_red_corner);
                } else if (task.getTime_status() == 2) {
                    helper.setText(R.id.tvTaskProgressTag, "已结束");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                }

                // Unlike the closed branch, this sets only the plain formatted end time with no
                // label before it.
                helper.setText(R.id.tvTaskFinishTime, TimeFormatter.getInstance().formatTime(task.getEnd_time()));

                TextView tvAppendTask = helper.getView(R.id.tvAppendTask);
                TextView tvAppendSendTask = helper.getView(R.id.tvAppendSendTask);
                TextView tvSendTask = helper.getView(R.id.tvSendTask);
                TextView tvLookFeedback = helper.getView(R.id.tvLookFeedback);

                View vDivider1 = helper.getView(R.id.vDivider1);
                View vDivider2 = helper.getView(R.id.vDivider2);
                View vDivider3 = helper.getView(R.id.vDivider3);

                // Each flag is null-checked before the > 0 test so that a missing flag hides its
                // button instead of failing on unboxing.
                if (task.getCan_zj_flag() != null && task.getCan_zj_flag() > 0) {
                    tvAppendTask.setVisibility(View.VISIBLE);
                } else {
                    tvAppendTask.setVisibility(View.GONE);
                }

                // Dividers 1 to 3 are tied to the second to fourth buttons, so the first button
                // never has a divider before it.
                if (task.getCan_jxpf_flag() != null && task.getCan_jxpf_flag() > 0) {
                    vDivider1.setVisibility(View.VISIBLE);
                    tvAppendSendTask.setVisibility(View.VISIBLE);
                } else {
                    vDivider1.setVisibility(View.GONE);
                    tvAppendSendTask.setVisibility(View.GONE);
                }

                if (task.getCan_pf_flag() != null && task.getCan_pf_flag() > 0) {
                    vDivider2.setVisibility(View.VISIBLE);
                    tvSendTask.setVisibility(View.VISIBLE);
                } else {
                    vDivider2.setVisibility(View.GONE);
                    tvSendTask.setVisibility(View.GONE);
                }

                if (task.getCan_ckfk_flag() != null && task.getCan_ckfk_flag() > 0) {
                    vDivider3.setVisibility(View.VISIBLE);
                    tvLookFeedback.setVisibility(View.VISIBLE);
                } else {
                    vDivider3.setVisibility(View.GONE);
                    tvLookFeedback.setVisibility(View.GONE);
                }

            } else {
                // A closed task gets a fixed gray tag, its end time and no action buttons. The
                // root view's visibility is not changed here.
                helper.setText(R.id.tvTaskProgressTag, "已关闭");

                helper.setText(R.id.tvTaskFinishTime, TimeFormatter.getInstance().formatTime(task.getEnd_time()));
                ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                helper.getView(R.id.llBottomButtonLayout).setVisibility(View.GONE);
                // The bar is rebuilt with gray text for unfinished counts. It is full and green
                // only when the finished count equals the total exactly; equals compares the
                // Integer values, not the objects.
                if (totalNum != null && totalNum > 0) {
                    if (finishNum.equals(totalNum)) {
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(100);
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_green));
                        helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.main_txt));
                    } else {
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(finishNum * 100 / totalNum);
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                        helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.gray_999));
                    }
                } else {
                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);
                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                    helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.gray_999));

                }
            }
            // All four listeners are set whatever the task state, but while the button bar is
            // hidden they cannot be tapped.
            helper.getView(R.id.tvAppendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openAppendTask(mContext, task);
                }
            });
            helper.getView(R.id.tvAppendSendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The isAppend extra is 1 for the append-dispatch button and 0 for the plain
                    // dispatch button below, which otherwise start the same screen.
                    openDispatchTask(mContext, task, 1);
                }
            });
            helper.getView(R.id.tvSendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDispatchTask(mContext, task, 0);
                }
            });
            helper.getView(R.id.tvLookFeedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The role is checked at click time to choose between the county feedback
                    // screen and the general feedback screen.
                    if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_LOW) {
                        openCountyFeedBack(mContext, task.getId(), task.getEnabled(), task.getTime_status());
                    } else {
                        openTaskFeedBack(task.getId(), task.getEnabled(), task.getTime_status());
                    }
                }
            });
            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A task with no parent_id passes -1 as its parent.
                    openTaskDetail(task.getId(), task.getParent_id() == null ? -1 : task.getParent_id());
                }
            });
        }
    }

    /**
     * The whole task goes into the intent as an extra, so Dispatched_tasks must be a type that
     * putExtra can store (Serializable or Parcelable).
     */
    private void openAppendTask(Context context, Dispatched_tasks task) {
        Intent intent = new Intent();
        intent.setClass(context, AppendTaskActivity.class);
        intent.putExtra("task", task);
        context.startActivity(intent);
    }

    /**
     * isAppend is stored as an int extra that tells DispatchTaskActivity which button started it.
     */
    private void openDispatchTask( Context context, Dispatched_tasks task, int isAppend) {
        Intent intent = new Intent();
        intent.setClass(context, DispatchTaskActivity.class);
        intent.putExtra("task", task);
        intent.putExtra("isAppend", isAppend);
        context.startActivity(intent);
    }

    /**
     * enabled and timeStatus are Integer objects, so Java resolves putExtra to its Serializable
     * overload and the values may be null.
     */
    private void openTaskFeedBack(long taskId, Integer enabled, Integer timeStatus) {
        Intent intent = new Intent();
        intent.setClass(mContext, TaskFeedBackActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("enabled", enabled);
        intent.putExtra("timeStatus", timeStatus);
        mContext.startActivity(intent);
    }

    /**
     * Same extras as openTaskFeedBack but for the county screen, started from the passed context
     * rather than mContext.
     */
    private void openCountyFeedBack(Context context, long taskId, Integer enabled, Integer timeStatus) {
        Intent intent = new Intent();
        intent.setClass(context, CountyFeedBackActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("enabled", enabled);
        intent.putExtra("timeStatus", timeStatus);
        context.startActivity(intent);
    }

    /**
     * Carries both ids as long extras, with -1 standing for no parent as set by the row click
     * handler.
     */
    private void openTaskDetail(long taskId, long parentId) {
        Intent intent = new Intent();
        intent.setClass(mContext, TaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("parentId", parentId);
        mContext.startActivity(intent);
    }
}
