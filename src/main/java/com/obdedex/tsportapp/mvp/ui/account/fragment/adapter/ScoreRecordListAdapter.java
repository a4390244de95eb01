/*
 * Renders one score-change record per row: signed score, time, status text and task title, with
 * colours picked by record type. Tapping the title opens the task detail screen for the record's
 * task.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.realbean.ScoreEntity;
import com.obdedex.tsportapp.mvp.ui.task.activity.CommonTaskDetailActivity;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class ScoreRecordListAdapter extends BaseQuickAdapter<ScoreEntity, BaseViewHolder> {

    public ScoreRecordListAdapter(@Nullable List<ScoreEntity> data) {
        super(R.layout.list_item_score_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreEntity item) {
        bindScoreEntity(helper,item);
    }


    protected void bindScoreEntity(BaseViewHolder holder, final ScoreEntity entity){
        // Non-negative scores get a plus sign, so 5 shows as "+5", 0 as "+0" and -3 as "-3".
        holder.setText(R.id.tv_score, (entity.getChanged_score() !=null && entity.getChanged_score()>=0  ?"+":"")+ entity.getChanged_score());
        holder.setText(R.id.tv_time, entity.getCreate_time());
        // Type 0 uses the main text colour for status and score; any other type, null included,
        // uses red.
        if(entity.getType()!=null && entity.getType()==0){
            ((TextView)holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.main_txt));
            ((TextView)holder.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.main_txt));

        }else {
            ((TextView)holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.red_EE6F62));
            ((TextView)holder.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.red_EE6F62));


        }
        holder.setText(R.id.tv_status, getStatusText(entity.getType()));
        if(entity.getTask() != null){
            // Falls back to the unknown-source text when there is no task or when its title is
            // empty.
            holder.setText(R.id.tv_title, !TextUtils.isEmpty(entity.getTask().getTitle()) ? entity.getTask().getTitle() : "未知积分来源");
        }else {
            holder.setText(R.id.tv_title,"未知积分来源");
        }

        holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A task id of 0 counts as no task, so the tap does nothing.
                if(entity.getTask() != null && entity.getTask().getId() != 0){
                    openTaskDetail(entity.getTask().getId());
                }
            }
        });

    }

    private void openTaskDetail(final long taskId){
        Intent intent = new Intent();
        intent.setClass(mContext, CommonTaskDetailActivity.class);
        // The id is passed as a long under the "taskId" extra.
        intent.putExtra("taskId",taskId);
        mContext.startActivity(intent);

    }

    private String getStatusText(final Integer type){
        // Null or 2 map to the closed text, 1 to the not-met text, and any other value, such as 0,
        // to the completed text.
        return  (type == null || type == 2 ? "任务关闭" : (type == 1 ? "任务未达标": "任务完成"));
    }

}
