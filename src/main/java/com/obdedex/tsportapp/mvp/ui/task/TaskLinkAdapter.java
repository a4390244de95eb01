/*
 * Lists a task's article links as plain strings in recycle_item_task_link rows. A tap opens the
 * link in WebActivity through the "link" extra. A long press copies the link to the clipboard and
 * shows the copy_link toast. Both actions ignore null or empty links, so such rows react to
 * neither gesture.
 */
package com.obdedex.tsportapp.mvp.ui.task;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.ui.task.activity.WebActivity;
import com.xinhuamm.xinhuasdk.util.ToastUtils;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

/**
 * 任务的文章链接
 */

public class TaskLinkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindLink(helper, item);
    }

    public TaskLinkAdapter(@Nullable List<String> strings) {
        super(R.layout.recycle_item_task_link, strings);
    }

    /**
     * Both listeners are replaced on each bind, so a recycled row always acts on its current link.
     */
    protected void bindLink(BaseViewHolder holder, final String link) {
        TextView tvLink = holder.getView(R.id.tvLink);
        tvLink.setText(link);
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebActivity.class);
                    intent.putExtra("link", link);
                    mContext.startActivity(intent);
                }
            }
        });

        tvLink.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(link)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(link);
                    ToastUtils.show(mContext.getString(R.string.copy_link));
                }
                // Returning true, even for an empty link, consumes the long press, so no normal
                // click follows it.
                return true;
            }
        });
    }
}
