/*
 * Renders Dispatched_tasks rows with completion progress for a managing user. Each row shows a
 * type-icon title and end time, plus two count pairs whose meaning depends on the role held by
 * WEApplication: member counts for area managers, department counts otherwise. Enabled tasks show
 * a bottom action bar configured by a TaskListEditBtnUtil built for that row. Other tasks are
 * grayed and the bar is hidden. Tapping a row opens "/task/task_detail" with the task id.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.tools.TaskListEditBtnUtil;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;

import java.util.List;

public class MiddleTaskListAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {

    public MiddleTaskListAdapter(Context context,@Nullable List<Dispatched_tasks> data) {
        super(R.layout.recycle_item_middle_list, data);

        // convert builds spans and reads colors through mContext, so it is set from the given
        // context here.
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final Dispatched_tasks  item) {
        if(item!=null){

            // Only layout position 0 shows the top spacer; the else branch resets recycled rows.
            if(helper.getLayoutPosition()==0){
                helper.getView(R.id.vTopEmpty).setVisibility(View.VISIBLE);
            }
            else{
                helper.getView(R.id.vTopEmpty).setVisibility(View.GONE);
            }
            if(item.getStar_flag()==1){
                helper.setImageResource(R.id.ivImportanceTag,R.mipmap.ic_icportance);
            }
            else{
                helper.setImageResource(R.id.ivImportanceTag,R.mipmap.ic_item_time);
            }
            helper.setText(R.id.tvEndTime, TimeUtil.getInstance().formatString(item.getEnd_time()));
            TextView tvTaskTitle = (TextView) helper.getView(R.id.tvTaskTitle);
            CenterAlignImageSpan typeSpan = null;
            // The span covers characters 0–4 ("icon"); the two trailing spaces separate the image
            // from the title.
            SpannableString spanStr = new SpannableString("icon  ");
            if(item.getType()==0){
                typeSpan = new CenterAlignImageSpan(mContext,R.mipmap.ic_comment_tag,2);
            }
            else if(item.getType()==1){
                typeSpan = new CenterAlignImageSpan(mContext,R.mipmap.ic_transmit_tag,2);
            }else if(item.getType()==2){
                typeSpan = new CenterAlignImageSpan(mContext,R.mipmap.ic_publish_tag,2);
            }  else if(item.getType()==3){
                typeSpan = new CenterAlignImageSpan(mContext,R.mipmap.ic_zan_tag,2);
            }
            spanStr.setSpan(typeSpan, 0,4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTaskTitle.setText(spanStr);
            tvTaskTitle.append(item.getTitle());
            // child is the progress numerator, and parent is the denominator chosen by role below.
            int child = item.getFinished_amount();
            int parent = 0;
            // Area managers see member counts, and the denominator is total_member_amount. Other
            // roles see department counts. Their denominator is total_department_amount when
            // i_forward_count is positive, otherwise received_department_amount. For example, 2
            // forwards with 10 total departments shows "/10".
            if (WEApplication.instance.getRoleType()== UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                helper.setText(R.id.tvFinishMember, "完成人员");
                helper.setText(R.id.tvFinishMemberCount, ""+item.getFinished_member_count());
                helper.setText(R.id.tvFinishMemberTotal, "/"+item.getDispatched_member_count());
               parent = item.getTotal_member_amount();
            }
            else{
                helper.setText(R.id.tvFinishMember, "完成部门");
                helper.setText(R.id.tvFinishMemberCount, ""+item.getFinished_department_count());
                helper.setText(R.id.tvFinishMemberTotal, "/"+item.getDispatched_department_count());
                if(item.getI_forward_count()>0){
                    parent = item.getTotal_department_amount();
                }
                 else {
                    parent = item.getReceived_department_amount();
                }
            }
            helper.setText(R.id.tvFinishProgressCount, ""+child);
            helper.setText(R.id.tvFinishProgressTotal,"/"+parent);
           // The finished marker needs a nonzero denominator. For example, 5/5 shows it, while 0/0
           // hides it.
           if(child>=parent&&parent!=0){
               helper.getView(R.id.ivProcess).setVisibility(View.VISIBLE);
           }
           else{
               helper.getView(R.id.ivProcess).setVisibility(View.GONE);
           }
            // Both totals start dark gray here; the closed branch below overrides them with the
            // light gray.
            helper.setTextColor(R.id.tvFinishProgressTotal,mContext.getResources().getColor(R.color.feige_gray_dark));
            helper.setTextColor(R.id.tvFinishMemberTotal,mContext.getResources().getColor(R.color.feige_gray_dark));
            View llBottomFunLine = (View) helper.getView(R.id.llBottomFunLine);
            LinearLayout llBottomFun = (LinearLayout) helper.getView(R.id.llBottomFun);
            // Any enabled value other than 1 is drawn as closed.
            if(item.getEnabled()==1){
                llBottomFunLine.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
                tvTaskTitle.setTextColor(mContext.getResources().getColor(R.color.feige_gray_dark));
                helper.setTextColor(R.id.tvEndTime,mContext.getResources().getColor(R.color.feige_gray_dark));
                if (item.getTime_status() == 0) {
                    helper.setText(R.id.tvTaskState,"未开始");
                    helper.setTextColor(R.id.tvTaskState,mContext.getResources().getColor(R.color.feige_gray_light));
                } else if (item.getTime_status() == 1) {
                    helper.setText(R.id.tvTaskState,"进行中");
                    helper.setTextColor(R.id.tvTaskState,mContext.getResources().getColor(R.color.feige_orange_txt));
                } else if (item.getTime_status() == 2) {
                    helper.setText(R.id.tvTaskState,"已结束");
                    helper.setTextColor(R.id.tvTaskState,mContext.getResources().getColor(R.color.feige_gray_light));
                }
                llBottomFun.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tvFinishProgressCount,mContext.getResources().getColor(R.color.feige_main_txt));
                helper.setTextColor(R.id.tvFinishMemberCount,mContext.getResources().getColor(R.color.feige_main_txt));
                TextView tvFunOne = (TextView) helper.getView(R.id.tvFunOne);
                View vFunLine = (View) helper.getView(R.id.vFunLine);
                TextView tvFunTwo = (TextView) helper.getView(R.id.tvFunTwo);
                // A new helper is built on every bind from this row's two button views, divider
                // and item. The three calls then apply button visibility, button text and click
                // listeners for this task.
                TaskListEditBtnUtil btnUtil = new TaskListEditBtnUtil(mContext,tvFunOne,tvFunTwo,vFunLine,item);
                btnUtil.setBtnVisiable();
                btnUtil.showBtnTxt();
                btnUtil.addListeners();
            }
            else{
                tvTaskTitle.setTextColor(mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvEndTime,mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setText(R.id.tvTaskState,"已关闭");
                helper.setTextColor(R.id.tvTaskState,mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishProgress, mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishProgressTotal,mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishMember, mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishMemberTotal,mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishProgressCount, mContext.getResources().getColor(R.color.feige_gray_light));
                helper.setTextColor(R.id.tvFinishMemberCount,mContext.getResources().getColor(R.color.feige_gray_light));
                // Closed tasks hide the action bar and make its divider transparent, so the row
                // keeps its height without a visible line.
                llBottomFun.setVisibility(View.GONE);
                llBottomFunLine.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

            }

            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/task/task_detail").withLong("taskId",item.getId()).navigation(mContext);
                }
            });
        }
    }

}
