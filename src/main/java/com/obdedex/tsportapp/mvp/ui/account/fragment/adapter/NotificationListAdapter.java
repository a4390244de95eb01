/*
 * Binds notification rows from NoticeBean items. convert casts each raw item and hands it to
 * bindNotice, which writes the item's title and creation time into the row's two text views.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.realbean.NoticeBean;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class NotificationListAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each list item must be a NoticeBean, or this cast throws ClassCastException.
        bindNotice(helper, (NoticeBean) item);
    }

    public NotificationListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public NotificationListAdapter(@Nullable List data) {
        super(data);
    }

    public NotificationListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The item must not be null, because its getters are called directly. Its create time is shown
     * as given, with no formatting.
     */
    protected void bindNotice(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_notify_title, item.getTitle());
        helper.setText(R.id.tv_notify_sendtime, item.getCreate_time());
    }
}
