/*
 * Renders rows of score history. Each ScoreEntity shows its signed score change, its creation
 * time, a status text and colour derived from its type, and the title of its linked task. Tapping
 * the title opens the common task detail route with the task id, when the row has one.
 */
package com.obdedex.tsportapp.mvp.ui.setting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;

import java.util.List;

public class ScoreRecordListAdapter extends BaseQuickAdapter<ScoreEntity, BaseViewHolder> {
    public ScoreRecordListAdapter(@Nullable List<ScoreEntity> data) {
        super(R.layout.list_item_score_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreEntity item) {
        // Non-negative changes get an explicit plus sign, so 5 shows as "+5" and -3 shows as "-3".
        helper.setText(R.id.tv_score, (item.getChanged_score() != null && item.getChanged_score() >= 0
                ? "+" : "") + item.getChanged_score());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // Type 0 uses the main text colour, while null or any other type uses red, for both the
        // status and the score.
        if (item.getType() != null && item.getType() == 0) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.feige_main_txt));
            ((TextView) helper.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.feige_main_txt));
        } else {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.red_EE6F62));
            ((TextView) helper.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.red_EE6F62));
        }
        helper.setText(R.id.tv_status, getStatusStr(item.getType()));
        if (item.getTask() != null) {
            // A missing task or an empty title falls back to the same fixed placeholder title.
            helper.setText(R.id.tv_title, !TextUtils.isEmpty(item.getTask().getTitle()) ? item.getTask().getTitle() : "未知积分来源");
        } else {
            helper.setText(R.id.tv_title, "未知积分来源");
        }
        // A new listener is attached on every bind, so it captures this row's item rather than one
        // from an earlier binding.
        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is skipped when the task is absent or its id is 0.
                if (item.getTask() != null && item.getTask().getId() != 0) {
                    ARouter.getInstance()
                            .build("/task/task_detail_common")
                            .withLong("taskId", item.getTask().getId())
                            .navigation(mContext);
                }
            }
        });
    }

    private String getStatusStr(Integer status) {
        // Null or 2 maps to the closed text, 1 maps to the not-reached text, and every other
        // value, including 0, maps to the completed text.
        return status == null || status == 2 ? "任务关闭" : status == 1
                ? "任务未达标" : "任务完成";
    }
}
