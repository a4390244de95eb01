/*
 * Adapter for NetCommerNotificationBean rows built on BaseQuickAdapter. convert casts each raw
 * list item and passes it to bindAttachment, the single hook where a row would be filled.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.NetCommerNotificationBean;

import java.util.List;

public class NotficationAttachmentAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a NetCommerNotificationBean; any other type fails here with
        // ClassCastException.
        bindAttachment(helper, (NetCommerNotificationBean) item);
    }

    public NotficationAttachmentAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public NotficationAttachmentAdapter(@Nullable List data) {
        super(data);
    }

    public NotficationAttachmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Binds nothing, so a row shows only its layout's defaults unless a subclass overrides this
     * hook.
     */
    protected void bindAttachment(BaseViewHolder helper, NetCommerNotificationBean item) {
    }
}
