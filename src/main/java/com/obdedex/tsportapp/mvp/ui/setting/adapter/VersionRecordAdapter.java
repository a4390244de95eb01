/*
 * Shows rows of version history, filling the title, version name and creation time from each
 * VersionDescBean into a fixed item layout. The constructor stores the given context as mContext.
 */
package com.obdedex.tsportapp.mvp.ui.setting.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.setting.VersionDescBean;

public class VersionRecordAdapter extends BaseQuickAdapter<VersionDescBean, BaseViewHolder> {

    public VersionRecordAdapter(Context context) {
        super(R.layout.recycer_item_version_records);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionDescBean item) {
        // A null item leaves the row's views unchanged.
        if (item != null) {
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvVersionName, item.getVersion());
            helper.setText(R.id.tvTime, item.getCreate_time());
        }
    }
}
