/*
 * Renders Dispatched_tasks rows for a BaseQuickAdapter. Each row gets a type-icon span before the
 * title, the formatted end time, the required member count, the score, a completion marker, and a
 * state label and colors taken from enabled and time_status. Tapping a row opens
 * "/task/task_detail_common" through ARouter with the task id. The constructor flag
 * isShowCardTopLine picks between a colored top line on every card and a highlight background on
 * layout position 1. When isFirstRefhresh is set, the highlight is not shown at bind; instead a
 * delayed message goes to the caller's Handler.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;

import java.util.List;

public class LowestTaskListAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {

    /**
     * Fixed at construction. When true, every card shows vCardTagLine and bgFirst is always
     * hidden.
     */
    private boolean isShowCardTopLine = false;
    /**
     * Checked only while binding layout position 1 with isShowCardTopLine false. It chooses
     * between posting the Handler message and showing bgFirst directly.
     */
    private boolean isFirstRefhresh = false;
    private Handler mHandler;

    public LowestTaskListAdapter(@Nullable List<Dispatched_tasks> data,boolean isShowCardTopLine,Handler mHandler) {
        super(R.layout.recycle_item_lowest_list, data);
        this.isShowCardTopLine = isShowCardTopLine;
        this.mHandler = mHandler;
    }

    public void setFirstRefhresh(boolean firstRefhresh) {
        isFirstRefhresh = firstRefhresh;
    }

    public boolean isFirstRefhresh() {
        return isFirstRefhresh;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dispatched_tasks item) {
        if(item!=null){
            if(isShowCardTopLine){
                helper.getView(R.id.vCardTagLine).setVisibility(View.VISIBLE);
                helper.getView(R.id.bgFirst).setVisibility(View.GONE);
            }
            else{
                helper.getView(R.id.vCardTagLine).setVisibility(View.GONE);
               if(helper.getLayoutPosition()==1){
                   if(mHandler!=null&&isFirstRefhresh){
                       // This posts message what=4000 after 1500 ms and leaves bgFirst untouched.
                       // It repeats on every bind of position 1 until setFirstRefhresh(false) is
                       // called.
                       mHandler.sendEmptyMessageDelayed(4000,1500);
                   }else {
                       helper.getView(R.id.bgFirst).setVisibility(View.VISIBLE);
                   }
               }
               else {
                   helper.getView(R.id.bgFirst).setVisibility(View.GONE);
               }
            }
            // Only the first layout position shows the vTopEmpty spacer. Every other row hides it,
            // which also resets recycled views.
            if(helper.getLayoutPosition()==0){
                helper.getView(R.id.vTopEmpty).setVisibility(View.VISIBLE);
            }
            else{
                helper.getView(R.id.vTopEmpty).setVisibility(View.GONE);
            }
            // A star_flag of 1 shows the importance icon; any other value shows the time icon.
            if(item.getStar_flag()==1){
                helper.setImageResource(R.id.ivImportanceTag,R.mipmap.ic_icportance);
            }
            else{
                helper.setImageResource(R.id.ivImportanceTag,R.mipmap.ic_item_time);
            }
            helper.setText(R.id.tvEndTime, TimeUtil.getInstance().formatString(item.getEnd_time()));
            TextView tvTaskTitle = (TextView) helper.getView(R.id.tvTaskTitle);
            CenterAlignImageSpan typeSpan = null;
            // The six-character "icon  " gives the span characters 0–4 to replace with the image,
            // leaving two spaces before the appended title.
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
            helper.setText(R.id.tvNeedCount, ""+item.getMin_member_amount());
            // A max_member_score of 0 shows the flat score with no unit. Otherwise the per-mission
            // score is shown with tvScoreUnit visible.
            if(item.getMax_member_score()==0){
                helper.setText(R.id.tvScore, ""+item.getScore());
                helper.getView(R.id.tvScoreUnit).setVisibility(View.GONE);
            }else{
                helper.setText(R.id.tvScore, ""+item.getPer_mission_score());
                helper.getView(R.id.tvScoreUnit).setVisibility(View.VISIBLE);
            }
            // The marker needs both a nonzero minimum and enough missions. For example, min 3 and
            // count 3 shows it, while min 0 hides it even though 0 >= 0.
            if(item.getMy_mission_count()>=item.getMin_member_amount()&&item.getMin_member_amount()!=0){
                helper.getView(R.id.ivProcess).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ivProcess).setVisibility(View.GONE);
            }

            // Enabled tasks take their label from time_status 0, 1 or 2; only in-progress gets the
            // orange text and teal card line. Other time_status values set no label.
            if(item.getEnabled()==1){
                tvTaskTitle.setTextColor(Color.parseColor("#666666"));
                helper.setTextColor(R.id.tvEndTime,Color.parseColor("#666666"));
                if (item.getTime_status() == 0) {
                    helper.setText(R.id.tvTaskState,"未开始");
                    helper.setTextColor(R.id.tvTaskState,Color.parseColor("#999999"));
                    helper.getView(R.id.vCardTagLine).setBackgroundColor(Color.parseColor("#999999"));
                } else if (item.getTime_status() == 1) {
                    helper.setText(R.id.tvTaskState,"进行中");
                    helper.setTextColor(R.id.tvTaskState,Color.parseColor("#FF8300"));
                    helper.getView(R.id.vCardTagLine).setBackgroundColor(Color.parseColor("#0CC2A9"));
                } else if (item.getTime_status() == 2) {
                    helper.setText(R.id.tvTaskState,"已结束");
                    helper.setTextColor(R.id.tvTaskState,Color.parseColor("#999999"));
                    helper.getView(R.id.vCardTagLine).setBackgroundColor(Color.parseColor("#999999"));
                }
            }
            else if(item.getEnabled()==0){
                tvTaskTitle.setTextColor(Color.parseColor("#999999"));
                helper.setTextColor(R.id.tvEndTime,Color.parseColor("#999999"));
                helper.setText(R.id.tvTaskState,"已关闭");
                helper.setTextColor(R.id.tvTaskState,Color.parseColor("#999999"));
                helper.getView(R.id.vCardTagLine).setBackgroundColor(Color.parseColor("#999999"));
            }
            // The listener is set again on every bind so that it captures this row's final item
            // instead of whatever the recycled view last showed.
            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/task/task_detail_common").withLong("taskId",item.getId()).navigation(mContext);
                }
            });
        }
    }

}
