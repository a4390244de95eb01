/*
 * Fills each row of list_item_knowledge from a KnowledgeBean. BaseQuickAdapter calls convert for
 * each item shown, and convert writes the title, source and time and hides the source line when
 * there is no source.
 */
package com.obdedex.tsportapp.mvp.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;

import java.util.List;

/**
 * Rows of the knowledge base (权威发布): the article's title, its source and its time.
 */
public class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {

    public KnowledgeAdapter(@Nullable List<KnowledgeBean> data) {
        // A null list is passed on as it is, and BaseQuickAdapter then treats it as empty.
        super(R.layout.list_item_knowledge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tvTitle, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // No source: the source line is hidden rather than showing "来源：".
        helper.setGone(R.id.tvSource, !TextUtils.isEmpty(item.getSource()));
        // For source "X" the text becomes "来源：X". A null or empty source yields empty text in a
        // view that the line above has already hidden.
        helper.setText(R.id.tvSource, TextUtils.isEmpty(item.getSource()) ? "" : "来源：" + item.getSource());
        helper.setText(R.id.tvTime, TextUtils.isEmpty(item.getCreate_time()) ? "" : item.getCreate_time());
    }
}
