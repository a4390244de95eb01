/*
 * Lists plain link strings, each with a 1-based position number. A tap opens the link in the
 * in-app web page route with sharing enabled. A long press copies it to the clipboard and shows a
 * toast. Both actions do nothing for an empty link.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.content.ClipboardManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.util.List;

public class TaskLinkNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TaskLinkNewAdapter(@Nullable List<String> data) {
        super(R.layout.recycle_item_task_link_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String link) {
        // Layout position is 0-based, so the first row reads "1".
        helper.setText(R.id.tvPos, String.valueOf(helper.getLayoutPosition() + 1));
        final TextView tvLink = helper.getView(R.id.tvLink);
        tvLink.setText(link);
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is captured by the listener at bind time. Listeners are replaced on
                // every bind, so a recycled view always acts on its current link.
                if (!TextUtils.isEmpty(link)) {
                    ARouter.getInstance().build("/task/appWapActivity").
                            withString("link", link).withBoolean("isShare", true)
                            .navigation(mContext);
                }
            }
        });

        tvLink.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(link)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    cmb.setText(link);
                    HToast.showShort(mContext.getString(R.string.copy_link));
                }
                // Returning true consumes the long press even for an empty link, so the tap
                // listener does not also fire afterwards.
                return true;
            }
        });
    }
}
