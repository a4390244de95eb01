/*
 * Binds rows of link strings. Each row shows the text, opens it in WebActivity through openLink on
 * tap, and copies it to the clipboard with a toast on long press.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.ui.task.activity.WebActivity;
import com.xinhuamm.xinhuasdk.util.ToastUtils;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class OpinionLinkAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindLink(helper, (String) item);
    }

    public OpinionLinkAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public OpinionLinkAdapter(@Nullable List data) {
        super(data);
    }

    public OpinionLinkAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Text and tap listener are set only for non-null items, but the long-press listener is
     * replaced on every bind and copies the item as captured here.
     */
    protected void bindLink(BaseViewHolder helper, final String item) {
        if (item != null) {
            final String link = item;
            helper.setText(R.id.tvLink, link);
            helper.getView(R.id.tvLink).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(link);
                }
            });

        }
        helper.getView(R.id.tvLink).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
//                长按复制到剪切板
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(item);
                ToastUtils.showShort(mContext.getString(R.string.copy_link));
                return true;
            }
        });
    }

    /**
     * Sends the link unchanged as the "link" extra to WebActivity.
     */
    private void openLink(String link) {
        Intent linkOpenIntent = new Intent();
        linkOpenIntent.setClass(mContext, WebActivity.class);
        linkOpenIntent.putExtra("link", link);
        mContext.startActivity(linkOpenIntent);
    }

}
