/*
 * Binds each dispatched task to a row in a manager's task list. The row holds an icon-prefixed
 * title, the deadline, a finished/total count, a progress bar whose total depends on the logged-in
 * role, a status tag, and action buttons gated by per-task permission flags. Each action button
 * and the row itself navigate through ARouter to another screen, passing either the whole task or
 * its id and status values. Rows are recycled, so convert sets visibility, progress, bar drawable
 * and click listeners again on every bind to match the current item.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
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
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.zyyoona7.lib.EasyPopup;

import java.util.List;

public class CountySearchAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {

    private Integer login_department_id = DataHelper.getIntergerSF(mContext, "department_id");

    private EasyPopup exportEasyPopup;

    public CountySearchAdapter(@LayoutRes int layoutResId, @Nullable List<Dispatched_tasks> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Dispatched_tasks item) {

        if (item != null) {
            TextView tvTaskTitle = (TextView) helper.getView(R.id.tvTaskTitle);
            SpannableString spanStr;
            // Uses the same placeholder scheme with single spaces. "icon icon " puts the type icon
            // on indices 0–3 and the star on 5–8, and the title is appended after index 9. Here
            // the icons are plain ImageSpans.
            if (item.getStar_flag() == 1) {
                spanStr = new SpannableString("icon icon ");
                ImageSpan starSpan = new ImageSpan(mContext, R.mipmap.ic_icportance);
                spanStr.setSpan(starSpan, 5, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spanStr = new SpannableString("icon ");
            }
            // Types 0, 1 and 2 each choose a tag icon for the first four characters.
            ImageSpan typeSpan = null;
            if (item.getType() == 0) {

                typeSpan = new ImageSpan(mContext, R.mipmap.ic_comment_tag);
            } else if (item.getType() == 1) {
                typeSpan = new ImageSpan(mContext, R.mipmap.ic_transmit_tag);

            } else if (item.getType() == 2) {
                typeSpan = new ImageSpan(mContext, R.mipmap.ic_publish_tag);

            }
            spanStr.setSpan(typeSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvTaskTitle.setText(spanStr);
            tvTaskTitle.append(item.getTitle());
            helper.setText(R.id.tvTaskFinishTime, item.getEnd_time());

            // The total comes from the task only when the user forwarded it or created it. For an
            // area manager the total is the member count; for a high-level user with a parent it
            // is the department count. Any other role, or a task neither forwarded nor created,
            // keeps a total of 0, which shows as, for example, 4/0.
            Integer parentCount = 0;
            Integer childCount = 0;
            childCount = item.getFinished_amount();
            if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                if (item.getI_forward_count() > 0 || item.getI_create_flag() == 1) {
                    parentCount = item.getTotal_member_amount();
                } else {
                    parentCount = 0;
                }

            } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
                if (item.getI_forward_count() > 0 || item.getI_create_flag() == 1) {
                    parentCount = item.getTotal_department_amount();
                } else {
                    parentCount = 0;
                }

            }
            // The count is shown as finished/total, for example 3/8.
            helper.setText(R.id.tvTaskProgressCount, childCount + "/" + parentCount);


            // A disabled task hides the action button bar and shows 已关闭 (closed). Its bar is full
            // and green only when finished equals the total. Otherwise it shows the integer
            // percentage in red; 3 of 8 gives 300/8 = 37.
            if (item.getEnabled() == 0) {
                helper.getView(R.id.llBottomButtonLayout).setVisibility(View.GONE);
                helper.setText(R.id.tvTaskProgressTag, "已关闭");
                helper.getView(R.id.tvTaskProgressTag).setBackgroundResource(R.drawable.rectange_gray_corner);
                // The total must be positive before dividing. A null or zero total skips the
                // division and shows an empty red bar.
                if (parentCount != null && parentCount > 0) {

                    if (parentCount.equals(childCount)) {
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(100);
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_green));

                    } else {
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress((childCount * 100 / parentCount));
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));

                    }


                } else {
                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);
                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                }

            } else {
                // An enabled task shows the action bar and a tag chosen by time status: 0 is 未开始
                // (not started, gray) with an empty bar, 1 is 进行中 (in progress) and 2 is 已结束
                // (ended).
                helper.getView(R.id.llBottomButtonLayout).setVisibility(View.VISIBLE);
                if (item.getTime_status() == 0) {

                    helper.setText(R.id.tvTaskProgressTag, "未开始");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);

                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));


                } else if (item.getTime_status() == 1) {
                    helper.setText(R.id.tvTaskProgressTag, "进行中");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_red_corner);

                    // While a task is in progress its bar is always red, even when complete; 8 of
                    // 8 gives 100 in red. A null or zero total gives 0 so that no division by zero
                    // happens.
                    if (parentCount == null || parentCount == 0) {
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);
                    } else {
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress((childCount * 100 / parentCount));
                    }
                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));


                } else if (item.getTime_status() == 2) {
                    helper.setText(R.id.tvTaskProgressTag, "已结束");

                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                    // An ended task follows the same rule as a closed one. The bar turns green at
                    // 100 only when finished equals the total by value, through Integer.equals.
                    // Otherwise it shows the red integer percentage.
                    if (parentCount != null && parentCount > 0) {

                        if (parentCount.equals(childCount)) {
                            ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(100);

                            ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_green));

                        } else {

                            ((ProgressBar) helper.getView(R.id.progressBar)).setProgress((childCount * 100 / parentCount));

                            ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));

                        }

                    } else {

                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);

                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                    }
                }
                TextView tvAppendTask = (TextView) helper.getView(R.id.tvAppendTask);
                TextView tvAppendSendTask = (TextView) helper.getView(R.id.tvAppendSendTask);
                TextView tvSendTask = (TextView) helper.getView(R.id.tvSendTask);
                TextView tvLookFeedback = (TextView) helper.getView(R.id.tvLookFeedback);
                View vDivider1 = helper.getView(R.id.vDivider1);
                View vDivider2 = helper.getView(R.id.vDivider2);
                View vDivider3 = helper.getView(R.id.vDivider3);
                // Each action appears only when its flag is non-null and positive; null, 0 or a
                // negative value hides it.
                if (item.getCan_zj_flag() == null || item.getCan_zj_flag() <= 0) {
                    tvAppendTask.setVisibility(View.GONE);
                } else {
                    tvAppendTask.setVisibility(View.VISIBLE);
                }

                // Each divider is hidden or shown together with its own button, so separators
                // track which actions are available.
                if (item.getCan_jxpf_flag() == null || item.getCan_jxpf_flag() <= 0) {
                    vDivider1.setVisibility(View.GONE);
                    tvAppendSendTask.setVisibility(View.GONE);
                } else {
                    vDivider1.setVisibility(View.VISIBLE);
                    tvAppendSendTask.setVisibility(View.VISIBLE);

                }
                if (item.getCan_pf_flag() == null || item.getCan_pf_flag() <= 0) {
                    vDivider2.setVisibility(View.GONE);
                    tvSendTask.setVisibility(View.GONE);
                } else {
                    vDivider2.setVisibility(View.VISIBLE);
                    tvSendTask.setVisibility(View.VISIBLE);

                }
                if (item.getCan_ckfk_flag() == null || item.getCan_ckfk_flag() <= 0) {
                    vDivider3.setVisibility(View.GONE);
                    tvLookFeedback.setVisibility(View.GONE);
                } else {
                    vDivider3.setVisibility(View.VISIBLE);
                    tvLookFeedback.setVisibility(View.VISIBLE);

                }
            }
            // Listeners are attached on every bind, even for disabled tasks whose button bar is
            // hidden. Each listener therefore captures the current item, not one from an earlier
            // use of the recycled row. The append screen receives the whole task as a Serializable
            // under "task".
            helper.getView(R.id.tvAppendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ARouter.getInstance().build("/task/append_task").withSerializable("task", item).navigation(mContext);
                }
            });
            // Both dispatch buttons open the same route with the task. The isAppend extra is the
            // only difference: 1 here and 0 for tvSendTask.
            helper.getView(R.id.tvAppendSendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/task/task_dispathch").withSerializable("task", item).withInt("isAppend", 1).navigation(mContext);

                }
            });

            helper.getView(R.id.tvSendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/task/task_dispathch").withSerializable("task", item).withInt("isAppend", 0).navigation(mContext);

                }
            });
            helper.getView(R.id.tvLookFeedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Area managers open the county feedback screen and all other roles open the
                    // general feedback screen. Both receive the task id along with its enabled and
                    // time status values, read from item at click time.
                    if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {

                        ARouter.getInstance().build("/task/task_county_feedback").withLong("taskId", item.getId()).withInt("enabled", item.getEnabled()).withInt("timeStatus", item.getTime_status()).navigation(mContext);
                    } else {

                        ARouter.getInstance().build("/task/task_feedback").withLong("taskId", item.getId()).withInt("enabled", item.getEnabled()).withInt("timeStatus", item.getTime_status()).navigation(mContext);
                    }
                }
            });
            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping anywhere on the row opens the task detail screen, passing only the
                    // task id.
                    ARouter.getInstance().build("/task/task_detail").withLong("taskId", item.getId()).navigation(mContext);

                }
            });


        }
    }


}
