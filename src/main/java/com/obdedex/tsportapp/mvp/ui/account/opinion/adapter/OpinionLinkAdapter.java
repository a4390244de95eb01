/*
 * Lists link strings as rows. A tap opens the link in the in-app web page route, and a long press
 * copies the link text to the clipboard and shows a short toast.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.util.List;

public class OpinionLinkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OpinionLinkAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public OpinionLinkAdapter(@Nullable List<String> data) {
        super(data);
    }

    public OpinionLinkAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null item gets no text and no click listener, but the long-press listener below is
        // still set on the row.
        if (null != item) {
            helper.setText(R.id.tvLink, item);
            helper.getView(R.id.tvLink).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = item;
                    if (null != item && !item.startsWith("http")) {
                        link = "http://" + item;
                    }
                    // The possibly prefixed link is passed to the web page route as the "link"
                    // string extra.
                    ARouter.getInstance().build("/task/appWapActivity")
                            .withString("link", link)
                            .navigation(mContext);
                }
            });
        }
        // The long press copies the raw item, without any added scheme. Returning true consumes
        // the event, so the tap handler does not also fire.
        helper.getView(R.id.tvLink).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item);
                HToast.showShort(mContext.getString(R.string.copy_link));
                return true;
            }
        });
    }
}
