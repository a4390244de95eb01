/*
 * Binds task links, each with optional comment and reply lines beneath it. Each optional line
 * appears only when its text is non-empty, and its text is a fixed label followed by the item's
 * content. Visibility is set in both branches because a recycled row keeps whatever state the
 * previous item left on it.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.TaskLinkBean;

import java.util.List;

public class TaskLinkAdapter extends BaseQuickAdapter<TaskLinkBean, BaseViewHolder> {
    public TaskLinkAdapter(@Nullable List<TaskLinkBean> data) {
        super(R.layout.recycle_item_link_multi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskLinkBean item) {

        if (item != null) {
            // The link is always shown; only the comment and reply lines below it are conditional.
            helper.setText(R.id.tvLink, item.getLink());

            if (!TextUtils.isEmpty(item.getComment())) {
                helper.getView(R.id.tvCommentContent).setVisibility(View.VISIBLE);
                // The label "评论内容 " is four characters plus a space, so it fills positions 0 to 4.
                // The comment text appended next starts at position 5.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("评论内容 ");
                SpannableString blueSpan = new SpannableString(builder);
                blueSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.feige_main_txt)), 0
                        , 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(item.getComment());
                helper.setText(R.id.tvCommentContent, builder);
            } else {
                helper.getView(R.id.tvCommentContent).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getReply())) {
                helper.getView(R.id.tvReplyContent).setVisibility(View.VISIBLE);
                // Same layout as the comment line: a five-character label (four characters plus a
                // space), then the reply from position 5 on.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("回复内容 ");
                SpannableString blueSpan = new SpannableString(builder);
                blueSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.feige_main_txt)), 0
                        , 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(item.getReply());
                helper.setText(R.id.tvReplyContent, builder);
            } else {
                helper.getView(R.id.tvReplyContent).setVisibility(View.GONE);
            }

        }
    }
}
