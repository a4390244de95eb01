/*
 * Binds each dispatched task to one list row. It builds a title prefixed with inline icons for the
 * star flag and the task type, then fills in the required member count, score, completion ratio,
 * deadline and a status tag. All the work happens in convert, which the base adapter calls for
 * each bound row with a recycled holder. Views such as the ratio row and the progress marker are
 * therefore set to VISIBLE or GONE explicitly instead of being left as they were last bound.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;

import java.util.List;

public class CommonContactTaskMainAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {

    public CommonContactTaskMainAdapter(@LayoutRes int layoutResId, @Nullable List<Dispatched_tasks> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final Dispatched_tasks item) {

        if (item != null) {


            TextView tvTaskTitle = (TextView) helper.getView(R.id.tvTaskTitle);
            SpannableString spanStr;
            // The placeholder text reserves characters for the image spans. With a star, "icon
            // icon  " puts the type icon over indices 0–3 and the star over 6–9, with two spaces
            // after each. Without a star only the first slot exists.
            if (item.getStar_flag() == 1) {
                spanStr = new SpannableString("icon  icon  ");
                CenterAlignImageSpan starSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_icportance, 2);
                spanStr.setSpan(starSpan, 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spanStr = new SpannableString("icon  ");
            }
            // Types 0, 1 and 2 each pick a tag icon, always placed over the first four characters,
            // index 0 up to 4 exclusive.
            CenterAlignImageSpan typeSpan = null;
            if (item.getType() == 0) {

                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_comment_tag, 2);
            } else if (item.getType() == 1) {
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_transmit_tag, 2);

            } else if (item.getType() == 2) {
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_publish_tag, 2);

            }

            spanStr.setSpan(typeSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // setText must come before append so that the title text lands after the icon
            // placeholders and their trailing spaces.
            tvTaskTitle.setText(spanStr);

            tvTaskTitle.append(item.getTitle());
            helper.setText(R.id.tvNeedCount, "" + item.getMin_member_amount());
            // A missing or zero max_member_score shows the flat score with the " 分" suffix.
            // Otherwise the per-mission score is shown with " 分/张", a per-unit rate.
            if (item.getMax_member_score() == null || item.getMax_member_score() == 0) {
                helper.setText(R.id.tvScore, "" + item.getScore());
                helper.setText(R.id.tvScoreEndTip, " 分");

            } else {
                helper.setText(R.id.tvScore, "" + item.getPer_mission_score());
                helper.setText(R.id.tvScoreEndTip, " 分/张");
            }
            int childCount = item.getFinished_member_count();
            int parentCount = item.getDispatched_member_count();
            // With no dispatched members the ratio row is hidden. Otherwise it shows
            // finished/dispatched, for example 3/5 in red and 5/5 or 6/5 in the main text color,
            // since only a count at or above the total counts as complete.
            if (parentCount == 0) {
                helper.getView(R.id.llDepartLayout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.llDepartLayout).setVisibility(View.VISIBLE);
                if (childCount >= parentCount) {
                    helper.setTextColor(R.id.tvFinishMembers, mContext.getResources().getColor(R.color.feige_main_txt));
                } else {
                    helper.setTextColor(R.id.tvFinishMembers, mContext.getResources().getColor(R.color.red_E75850));
                }

                helper.setText(R.id.tvFinishMembers, childCount + "/" + parentCount);
            }
            // The label "截止时间：" (deadline) is followed by end_time as formatted by TimeUtil.
            helper.setText(R.id.tvTaskFinishTime, "截止时间：" + TimeUtil.getInstance().formatString(item.getEnd_time()));

            // An enabled task shows its time status: 0 is not started (gray), 1 is in progress
            // (red) and 2 is ended (gray). A disabled task shows 已关闭 (closed) in gray, whatever
            // its time status.
            if (item.getEnabled() == 1) {
                if (item.getTime_status() == 0) {

                    helper.setText(R.id.tvTaskProgressTag, "未开始");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);

                } else if (item.getTime_status() == 1) {
                    helper.setText(R.id.tvTaskProgressTag, "进行中");
                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_red_corner);

                } else if (item.getTime_status() == 2) {
                    helper.setText(R.id.tvTaskProgressTag, "已结束");

                    ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
                }
            } else if (item.getEnabled() == 0) {
                helper.setText(R.id.tvTaskProgressTag, "已关闭");
                ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);

            }
            // The ivProcess marker shows once the user's own mission count reaches
            // min_member_amount, for example 2 of 2. Its visibility is set both ways because the
            // row view is reused.
            if (item.getMy_mission_count() >= item.getMin_member_amount()) {

                helper.getView(R.id.ivProcess).setVisibility(View.VISIBLE);
            } else {

                helper.getView(R.id.ivProcess).setVisibility(View.GONE);
            }
            helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


        }
    }

}
