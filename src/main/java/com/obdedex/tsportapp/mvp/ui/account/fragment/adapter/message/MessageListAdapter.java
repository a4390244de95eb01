/*
 * Shows each message as a title line and a formatted creation time. The title starts with an image
 * tag chosen from the message type, is followed by the content, and is coloured by read state.
 * BaseQuickAdapter calls convert for each row, which hands off to bindMessage.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.message;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MessageEntity;
import com.obdedex.tsportapp.mvp.ui.util.TimeFormatter;
import com.obdedex.tsportapp.mvp.ui.widget.ImageTagSpan;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class MessageListAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public MessageListAdapter(@LayoutRes int layoutResId, @Nullable List<MessageEntity> data) {
        super(layoutResId, data);
    }

    public MessageListAdapter(@Nullable List<MessageEntity> data) {
        super(data);
    }

    public MessageListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        bindMessage(helper,item);
    }


    /**
     * A null entity leaves the row's views as they were, including any recycled content.
     */
    protected void bindMessage(BaseViewHolder holder, MessageEntity entity){
        if(null!=entity){
            TextView tvMessageTitle = holder.getView(R.id.tvMessageTitle);
            // The first four characters are the placeholder the image span covers; the two spaces
            // separate the tag from the content.
            SpannableString spanTag = new SpannableString("icon  ");
            ImageTagSpan span = null;
            // Types 3 to 6 pick the task, integral, opinion and notice tags; other types get no
            // image span.
            if(entity.getType() == 3){
                span = new ImageTagSpan(mContext, R.mipmap.ic_task_tag,2);
            }else if(entity.getType() == 4) {
                span = new ImageTagSpan(mContext, R.mipmap.ic_integral_tag,2);
            }else if(entity.getType() == 5) {
                span = new ImageTagSpan(mContext, R.mipmap.ic_opinion_tag,2);
            }else if(entity.getType() == 6) {
                span = new ImageTagSpan(mContext, R.mipmap.ic_notice_tag,2);
            }
            spanTag.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMessageTitle.setText(spanTag);
            // append keeps the span set above, so the tag stays in front of the content; empty
            // content adds nothing.
            tvMessageTitle.append(TextUtils.isEmpty(entity.getContent()) ? "" : entity.getContent());
            // Flag 1 uses gray_999, any other value gray_666.
            if(entity.getRead_flag() == 1){
                tvMessageTitle.setTextColor(mContext.getResources().getColor(R.color.gray_999));
            }else {
                tvMessageTitle.setTextColor(mContext.getResources().getColor(R.color.gray_666));
            }
            // The raw create time goes through the shared TimeFormatter instance.
            holder.setText(R.id.tvMessageTime, TimeFormatter.getInstance().format(entity.getCreate_time()));
        }
    }
}
