/*
 * Shows score options as rows. Each row has a "score: N" label and an icon that shows whether that
 * option is checked.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionScoreEntity;

import java.util.List;

public class OpinionScoreAdapter extends BaseQuickAdapter<OpinionScoreEntity, BaseViewHolder> {

    /**
     * This constructor fixes the row layout to recycle_item_select_score. The other constructor
     * lets the caller pick the layout.
     */
    public OpinionScoreAdapter(@Nullable List<OpinionScoreEntity> data) {
        super(R.layout.recycle_item_select_score,  data);
    }

    public OpinionScoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpinionScoreEntity item) {
        if (item != null) {
            // For example, a score of 10 renders as "积分：10分".
            helper.setText(R.id.tvLinkName, "积分：" + item.getScore() + "分");
            ImageView ivStatus = helper.getView(R.id.iv_status);
            // Only an isCkeck value of 1 shows the blue icon. Any other value shows the gray one.
            ivStatus.setImageResource(item.getIsCkeck() == 1 ? R.mipmap.ic_choice_blue_signle : R.mipmap.ic_choice_gray_signle);
        }
    }
}
