/*
 * List adapter that binds each NoticeBean to a row showing the notice title and creation time. Its
 * constructors pass through to BaseQuickAdapter.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;

import java.util.List;

public class NotificationListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    public NotificationListAdapter(@LayoutRes int layoutResId, @Nullable List<NoticeBean> data) {
        super(layoutResId, data);
    }

    public NotificationListAdapter(@Nullable List<NoticeBean> data) {
        super(data);
    }

    public NotificationListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        // setText returns the holder, so the two calls chain; the title and create_time strings go
        // into the row unchanged.
        helper.setText(R.id.tv_notify_title, item.getTitle())
        .setText(R.id.tv_notify_sendtime, item.getCreate_time());

    }
}
