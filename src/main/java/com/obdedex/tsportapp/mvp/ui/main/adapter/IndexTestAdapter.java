/*
 * Binds Dispatched_tasks items to the index_test_item layout, but convert sets no fields, so every
 * row shows the layout exactly as inflated.
 */
package com.obdedex.tsportapp.mvp.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;

public class IndexTestAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {
    public IndexTestAdapter() {
        super(R.layout.index_test_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dispatched_tasks item) {

    }
}
