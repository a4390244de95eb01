/*
 * Binds each dispatched task to one row of a list through BaseQuickAdapter, whose convert callback
 * runs every time a row is shown or reused. A row gets an image-tagged title, a finished/total
 * counter with a coloured progress bar, the formatted end time, a status label, and a bar of
 * action buttons whose visibility comes from per-task flags. The total in the counter depends on
 * the role held by WEApplication and, for other roles, on whether the task has a forward count.
 * Taps on the buttons and on the row open other screens through ARouter, passing either the whole
 * task or its id.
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
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import java.util.List;

public class CountySendaskAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {
    /**
     * Holds the value stored under department_id, read once in the constructor and not refreshed
     * if the stored value changes later.
     */
    private Integer login_department_id;

    /**
     * Reads department_id through DataHelper with the application instance, so no Activity context
     * is needed; the data list may be null, as the annotation allows.
     */
    public CountySendaskAdapter(@LayoutRes int layoutResId, @Nullable List<Dispatched_tasks> data) {
        super(layoutResId, data);
        login_department_id = DataHelper.getIntergerSF(WEApplication.instance, "department_id");
    }

    /**
     * Runs for every bind, including rebinds of recycled rows, so each view whose state varies per
     * task is set on every path; a null item leaves the row exactly as it was last bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Dispatched_tasks item) {

        if (item != null) {
            // Forces the root visible for each non-null item, whatever state the reused row view
            // had.
            helper.getView(R.id.ll_root).setVisibility(View.VISIBLE);

            TextView tvTaskTitle = (TextView) helper.getView(R.id.tvTaskTitle);
            SpannableString spanStr ;
            // Placeholder text that image spans cover: with the star flag set, the 12-character
            // text has two four-letter slots, chars 0 to 4 for the type tag and 6 to 10 for the
            // star, each followed by two spaces as a gap; otherwise only the first slot exists in
            // a 6-character text.
            if(item.getStar_flag()==1){
                spanStr = new SpannableString("icon  icon  ");
                CenterAlignImageSpan heighSpannableSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_icportance, 2);
                // The span end is exclusive, so 6 to 10 covers exactly the second placeholder
                // word.
                spanStr.setSpan(heighSpannableSpan, 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                spanStr = new SpannableString("icon  ");
            }
            // Types 0, 1 and 2 each choose a different tag image for the first slot.
            CenterAlignImageSpan tagimageSpan = null;
            if(item.getType().intValue()==0){
                tagimageSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_comment_tag, 2);

            }else if(item.getType().intValue()==1){
                tagimageSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_transmit_tag, 2);

            }else if(item.getType().intValue()==2){
                tagimageSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_publish_tag, 2);
            }

            // Chars 0 to 4 are the first placeholder in both the starred and the plain text.
            spanStr.setSpan(tagimageSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTaskTitle.setText(spanStr);
            // The title is appended after the spans, so a starred task shows tag image, two
            // spaces, star image, two spaces, then the title.
            tvTaskTitle.append(item.getTitle());

            Integer finishedCount = 0;
            Integer totalCount = 0;
            finishedCount = item.getFinished_amount();
            // Area managers count against the task's total member amount; every other role counts
            // departments, using the total department amount when the forward count is above zero
            // and the received department amount otherwise.
            if (WEApplication.instance.getRoleType()== UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                totalCount = item.getTotal_member_amount();
            } else {
                if(item.getI_forward_count()>0){
                    totalCount = item.getTotal_department_amount();

                }else{
                    totalCount = item.getReceived_department_amount();
                }

            }
            // Shown as finished/total, for example 3/8.
            helper.setText(R.id.tvTaskProgressCount, finishedCount + "/" + totalCount);

            int progress = 0;
            if (finishedCount > 0 && totalCount > 0) {
                // 100 * finishedCount is integer math, then division by the float total gives a
                // value the cast truncates: 3 of 8 gives 300 / 8.0 = 37.5, shown as 37. A zero
                // total keeps progress at 0 and avoids dividing by zero.
                progress = (int) (100 * finishedCount / ((float) totalCount));
            }
            // Three bands: 100 or more (finished can exceed total, e.g. 9 of 8 gives 112) is
            // clamped to a full green bar with the main text colour, 0 gives an empty red bar, and
            // anything between gives a partial red bar. Drawable and colour are reset in every
            // band because a reused row keeps the previous task's look.
            if (progress >= 100) {
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(100);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(
                        mContext.getResources().getDrawable(R.drawable.progress_bar_green));
                helper.setTextColor(R.id.tvTaskProgressCount,
                        mContext.getResources().getColor(R.color.feige_main_txt));
            } else if (progress <= 0) {
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(
                        mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                helper.setTextColor(R.id.tvTaskProgressCount,
                        mContext.getResources().getColor(R.color.red_E75850));
            } else {
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(progress);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(
                        mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                helper.setTextColor(R.id.tvTaskProgressCount,
                        mContext.getResources().getColor(R.color.red_E75850));
            }

            // The end time is turned into display text by TimeUtil.
            helper.setText(R.id.tvTaskFinishTime, TimeUtil.getInstance().formatString(item.getEnd_time()));

            // Only enabled flag 1 shows the action bar and a time-based label; any other value
            // takes the closed path below.
            if (item.getEnabled() == 1) {
                // 任务启用状态
                helper.getView(R.id.llBottomButtonLayout).setVisibility(View.VISIBLE);

                // time_status 0, 1 and 2 each set a label and a background, with 1 using the red
                // one; other values leave the label from the previous bind.
                if (item.getTime_status() == 0) {
                    helper.setText(R.id.tvTaskProgressTag, "未开始");
                    ((TextView)helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                } else if (item.getTime_status() == 1) {
                    helper.setText(R.id.tvTaskProgressTag, "进行中");
                    ((TextView)helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_red_corner);
                } else if (item.getTime_status() == 2) {
                    helper.setText(R.id.tvTaskProgressTag, "已结束");
                    ((TextView)helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                }

                final TextView tvAppendTask = (TextView) helper.getView(R.id.tvAppendTask);
                final TextView tvAppendSendTask = (TextView) helper.getView(R.id.tvAppendSendTask);
                final TextView tvSendTask = (TextView) helper.getView(R.id.tvSendTask);
                final TextView tvLookFeedback = (TextView) helper.getView(R.id.tvLookFeedback);
                final View vDivider1 = helper.getView(R.id.vDivider1);
                final View vDivider2 = helper.getView(R.id.vDivider2);
                final View vDivider3 = helper.getView(R.id.vDivider3);

                // Each action shows only when its flag is non-null and above zero, and both
                // branches set visibility so a reused row never keeps another task's button. The
                // append button has no divider; each of the other three is shown and hidden
                // together with its own divider.
                if(item.getCan_zj_flag()!=null&&item.getCan_zj_flag()>0){
                    tvAppendTask.setVisibility(View.VISIBLE);
                }else{
                    tvAppendTask.setVisibility(View.GONE);
                }
                if(item.getCan_jxpf_flag()!=null&&item.getCan_jxpf_flag()>0){
                    vDivider1.setVisibility(View.VISIBLE);
                    tvAppendSendTask.setVisibility(View.VISIBLE);
                }else{
                    vDivider1.setVisibility(View.GONE);
                    tvAppendSendTask.setVisibility(View.GONE);
                }
                if(item.getCan_pf_flag()!=null&&item.getCan_pf_flag()>0){
                    vDivider2.setVisibility(View.VISIBLE);
                    tvSendTask.setVisibility(View.VISIBLE);
                }else{
                    vDivider2.setVisibility(View.GONE);
                    tvSendTask.setVisibility(View.GONE);
                }
                if(item.getCan_ckfk_flag()!=null&&item.getCan_ckfk_flag()>0){
                    vDivider3.setVisibility(View.VISIBLE);
                    tvLookFeedback.setVisibility(View.VISIBLE);
                }else{
                    vDivider3.setVisibility(View.GONE);
                    tvLookFeedback.setVisibility(View.GONE);
                }




            } else {
                // Closed tasks hide the whole action bar and redo the colouring set above: green
                // and full only when finished equals a positive total, otherwise red with light
                // gray count text, and an empty bar when the total is zero.
                helper.setText(R.id.tvTaskProgressTag, "已关闭");
                ((TextView)helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                helper.getView(R.id.llBottomButtonLayout).setVisibility(View.GONE);
                if (totalCount != null && totalCount > 0) {
                    // equals compares the boxed values; with finished 7 and total 5 they differ,
                    // so the else branch passes 140 to setProgress.
                    if (totalCount.equals(finishedCount)) {
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(100);
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(
                                mContext.getResources().getDrawable(R.drawable.progress_bar_green));
                        helper.setTextColor(R.id.tvTaskProgressCount,
                                mContext.getResources().getColor(R.color.feige_main_txt));
                    } else {
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress((int) (100 * finishedCount / ((float) totalCount)));
                        ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(
                                mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                        helper.setTextColor(R.id.tvTaskProgressCount,
                                mContext.getResources().getColor(R.color.feige_gray_light));
                    }
                } else {
                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(0);
                    ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(
                            mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                    helper.setTextColor(R.id.tvTaskProgressCount,
                            mContext.getResources().getColor(R.color.feige_gray_light));
                }
            }

            // Listeners are replaced on every bind and capture the final item, so a tap routes the
            // task currently shown in this row; they are set even when closed tasks hide the
            // buttons.
            helper.getView(R.id.tvAppendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the whole task over as a Serializable extra under the key task.
                    ARouter.getInstance().build("/task/append_task")
                            .withSerializable("task", item)
                            .navigation(mContext);
                }
            });
            helper.getView(R.id.tvAppendSendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same route as tvSendTask below; isAppend is 1 here and 0 there, which is the
                    // only difference between the two navigations.
                    ARouter.getInstance().build("/task/task_dispathch")
                            .withSerializable("task", item)
                            .withInt("isAppend", 1)
                            .navigation(mContext);
                }
            });
            helper.getView(R.id.tvSendTask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/task/task_dispathch")
                            .withSerializable("task", item)
                            .withInt("isAppend", 0)
                            .navigation(mContext);
                }
            });
            helper.getView(R.id.tvLookFeedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Area managers open the county feedback route and other roles the general
                    // one; both receive the task id, enabled flag and time status.
                    if (WEApplication.instance.getRoleType()==
                            UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                        ARouter.getInstance().build("/task/task_county_feedback")
                                .withLong("taskId", item.getId())
                                .withInt("enabled", item.getEnabled())
                                .withInt("timeStatus", item.getTime_status())
                                .navigation(mContext);
                    } else {
                        ARouter.getInstance().build("/task/task_feedback")
                                .withLong("taskId", item.getId())
                                .withInt("enabled", item.getEnabled())
                                .withInt("timeStatus", item.getTime_status())
                                .navigation(mContext);
                    }
                }
            });

            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap elsewhere on the row opens the detail screen with only the task id.
                    ARouter.getInstance().build("/task/task_detail").withLong("taskId", item.getId()).navigation(mContext);
                }
            });
        }



    }
}
