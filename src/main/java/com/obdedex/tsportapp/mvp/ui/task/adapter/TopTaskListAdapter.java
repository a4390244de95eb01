/*
 * Binds each dispatched task into one row of a task list. A row shows a spacer on the first row
 * only, an importance or time icon, the end time, a title led by an inline type icon, progress and
 * department counts, and a state label. When enabled is 1 the row gets dark text, a state label
 * based on time status, and a bottom action bar whose buttons are handed to TaskListEditBtnUtil.
 * Any other value greys the row out as closed and hides the bar. Tapping the row opens the task
 * detail route through ARouter with the task id.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.tools.TaskListEditBtnUtil;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;

import java.util.List;

public class TopTaskListAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {

    /**
     * Stores the context in the inherited mContext, which convert reads for colours, image spans
     * and navigation. The row layout is fixed for every item.
     */
    public TopTaskListAdapter(Context context, @Nullable List<Dispatched_tasks> data) {
        super(R.layout.recycle_item_top_task_main_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dispatched_tasks item) {
        if (item != null) {
            // The spacer appears only at layout position 0. The else branch is needed because
            // holders are recycled: a holder that once bound row 0 would otherwise keep its spacer
            // elsewhere.
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.vTopEmpty).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.vTopEmpty).setVisibility(View.GONE);
            }
            // A star_flag of 1 shows the importance icon. Every other value, including 0, shows
            // the time icon.
            if (item.getStar_flag() == 1) {
                helper.setImageResource(R.id.ivImportanceTag, R.mipmap.ic_icportance);
            } else {
                helper.setImageResource(R.id.ivImportanceTag, R.mipmap.ic_item_time);
            }

            helper.setText(R.id.tvEndTime, TimeUtil.getInstance().formatString(item.getEnd_time()));

            // The title starts as the placeholder "icon  ". Its first four characters are covered
            // by an image span, and the two trailing spaces separate the icon from the appended
            // title.
            TextView tvTaskTitle = helper.getView(R.id.tvTaskTitle);
            // 设置文本
            SpannableString spanStr = new SpannableString("icon  ");

            CenterAlignImageSpan typeSpan = null;
            // Types 0 to 3 each choose a tag image. For any other type, typeSpan stays null.
            if (item.getType() == 0) {
                // 评论
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_comment_tag, 2);
            } else if (item.getType() == 1) {
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_transmit_tag, 2);
            } else if (item.getType() == 2) {
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_publish_tag, 2);
            } else if (item.getType() == 3) {
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_zan_tag, 2);
            }
            // The range 0 to 4 covers exactly the characters "icon", so the image replaces that
            // word and the spaces stay visible as text.
            spanStr.setSpan(typeSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // setText replaces whatever a recycled row held, and append then adds the task title
            // after the icon and spaces.
            tvTaskTitle.setText(spanStr);
            tvTaskTitle.append(item.getTitle());

            //进度读值
            int child = item.getFinished_amount();
            //总变量
            int parent = item.getTotal_department_amount();
            helper.setText(R.id.tvFinishProgressCount, child + "");
            helper.setText(R.id.tvFinishProgressTotal, "/" + parent + "");

            // The done icon needs a nonzero total. For example, 5/5 shows it and 4/5 hides it. 0/0
            // also hides it, although 0 >= 0.
            if (child >= parent && parent!=0) {
                //完成小图标
                helper.getView(R.id.ivProcess).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivProcess).setVisibility(View.GONE);
            }

            //完成人数
            helper.setText(R.id.tvFinishMemberCount, item.getFinished_department_count() + "");
            helper.setText(R.id.tvFinishMemberTotal, "/" + item.getDispatched_department_count() + "");

            // Both totals are set dark here first. The closed branch below overrides them to light
            // grey.
            helper.setTextColor(R.id.tvFinishProgressTotal, mContext.getResources().getColor(R.color.feige_gray_dark));
            helper.setTextColor(R.id.tvFinishMemberTotal, mContext.getResources().getColor(R.color.feige_gray_dark));

            final View llBottomFunLine = helper.getView(R.id.llBottomFunLine);
            final LinearLayout llBottomFun = helper.getView(R.id.llBottomFun);

            // Only enabled == 1 counts as open. Any other value takes the closed branch.
            if (item.getEnabled() == 1) {
                llBottomFunLine.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
                tvTaskTitle.setTextColor(mContext.getResources().getColor(R.color.feige_gray_dark));
                helper.setTextColor(R.id.tvEndTime, mContext.getResources().getColor(R.color.feige_gray_dark));

                if (item.getTime_status() == 0) { //未开始
                    helper.setText(R.id.tvTaskState, "未开始");
                    helper.setTextColor(R.id.tvTaskState, mContext.getResources().getColor(R.color.feige_gray_light));
                } else if (item.getTime_status() == 1) { // 进行中
                    helper.setText(R.id.tvTaskState, "进行中");
                    helper.setTextColor(R.id.tvTaskState, mContext.getResources().getColor(R.color.feige_orange_txt));
                } else if (item.getTime_status() == 2) { // 已结束
                    helper.setText(R.id.tvTaskState, "已结束");
                    helper.setTextColor(R.id.tvTaskState, mContext.getResources().getColor(R.color.feige_gray_light));
                }

                // Open rows show the action bar and draw both finished counts in the main colour,
                // undoing the grey a recycled closed row may have left.
                llBottomFun.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tvFinishProgressCount, mContext.getResources().getColor(R.color.feige_main_txt)); // 主色
                helper.setTextColor(R.id.tvFinishMemberCount, mContext.getResources().getColor(R.color.feige_main_txt)); // 主色

                TextView tvFunOne = helper.getView(R.id.tvFunOne);
                View vFunLine = helper.getView(R.id.vFunLine);
                TextView tvFunTwo = helper.getView(R.id.tvFunTwo);

                // A new helper is built on every bind for this row's two buttons, divider and
                // item. It is then asked in turn to set button visibility, button text and
                // listeners.
                TaskListEditBtnUtil taskListEditBtnUtil = new TaskListEditBtnUtil(mContext, tvFunOne, tvFunTwo, vFunLine, item);
                taskListEditBtnUtil.setBtnVisiable();
                taskListEditBtnUtil.showBtnTxt();
                taskListEditBtnUtil.addListeners();
            } else { // 已关闭
                tvTaskTitle.setTextColor(mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvEndTime, mContext.getResources().getColor(R.color.feige_gray_light));

                helper.setText(R.id.tvTaskState, "已关闭");
                helper.setTextColor(R.id.tvTaskState, mContext.getResources().getColor(R.color.feige_gray_light));

                // Closed rows grey every progress and member text, including the tvFinishProgress
                // and tvFinishMember labels.
                helper.setTextColor(R.id.tvFinishProgress, mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishProgressTotal, mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishMember, mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishMemberTotal, mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishProgressCount, mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishMemberCount, mContext.getResources().getColor(R.color.feige_gray_light));

                // Hiding the action bar and making its divider transparent leaves no visible
                // bottom edge on closed rows.
                llBottomFun.setVisibility(View.GONE);
                llBottomFunLine.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }

            // The listener is set again on every bind, so a recycled row opens the task it
            // currently shows. The id is passed as the long extra "taskId".
            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/task/task_detail")
                            .withLong("taskId", item.getId())
                            .navigation(mContext);
                }
            });
        }
    }
}
