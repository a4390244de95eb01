/*
 * Renders one message row in the list: the title line starts with a small icon picked by message
 * type, followed by the message content. The text is grey-light once the message is read and
 * grey-dark while unread. The time line shows the creation time passed through TimeUtil's
 * formatter.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;

import java.util.List;

/**
 * Row adapter for MessageEntity items; BaseQuickAdapter inflates the layout and calls convert once
 * per bound row.
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageEntity,BaseViewHolder> {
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
        // A null item leaves the row as the recycled view last showed it.
        if (item!=null){
            TextView tvMessageTitle = helper.getView(R.id.tvMessageTitle);
            CenterAlignImageSpan centerAlignImageSpan = null;
            // The first four characters, "icon", are the placeholder the image span replaces; the
            // two trailing spaces separate the icon from the appended content.
            SpannableString spanStr = new SpannableString("icon  ");
               // Types 3 to 7 each map to their own tag icon.
               if (item.getType() == 3) {
                   centerAlignImageSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_task_tag,2);
               } else if (item.getType() == 4) {
                   centerAlignImageSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_integral_tag,2);
               } else if (item.getType() == 5) {
                   centerAlignImageSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_opinion_tag,2);
               } else if (item.getType() == 6) {
                   centerAlignImageSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_notice_tag,2);
               } else if (item.getType() == 7) {
                   centerAlignImageSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_system_tag,2);
               }
               // The span covers indices 0 to 4, so only the word "icon" is drawn as the image and
               // the spaces stay as text.
               spanStr.setSpan(centerAlignImageSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
               tvMessageTitle.setText(spanStr);
               // append keeps the span set just above; a null or empty content adds nothing,
               // leaving only the icon.
               tvMessageTitle.append(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
               // A read_flag of 1 means read; any other value is styled as unread.
               if (item.getRead_flag() == 1) {
                   tvMessageTitle.setTextColor(mContext.getResources().getColor(R.color.feige_gray_light));
               } else {
                   tvMessageTitle.setTextColor(mContext.getResources().getColor(R.color.feige_gray_dark));
               }
               helper.setText(R.id.tvMessageTime,TimeUtil.getInstance().formatString(item.getCreate_time()));
           }

    }
}
