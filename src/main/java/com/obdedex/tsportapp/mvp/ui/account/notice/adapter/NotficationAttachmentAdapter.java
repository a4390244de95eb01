/*
 * List adapter for PushMsgBean rows; its constructors pass straight through to BaseQuickAdapter,
 * and convert binds nothing.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.PushMsgBean;

import java.util.List;

public class NotficationAttachmentAdapter extends BaseQuickAdapter<PushMsgBean, BaseViewHolder> {
    public NotficationAttachmentAdapter(@LayoutRes int layoutResId, @Nullable List<PushMsgBean> data) {
        super(layoutResId, data);
    }

    public NotficationAttachmentAdapter(@Nullable List<PushMsgBean> data) {
        super(data);
    }

    public NotficationAttachmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * No views are set here, so each row shows only what its item layout defines.
     */
    @Override
    protected void convert(BaseViewHolder helper, PushMsgBean item) {
    }
}
