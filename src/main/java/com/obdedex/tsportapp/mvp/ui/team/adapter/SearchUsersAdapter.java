/*
 * Shows team-member search results with the current keyword highlighted: the parent binds the row,
 * then the name, department and login name are re-rendered with matches in the main text color.
 */
package com.obdedex.tsportapp.mvp.ui.team.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.tools.TextViewUtil;

import java.util.List;

/**
 * 搜索结果的Adapter
 */

public class SearchUsersAdapter extends TmUsersAdapter {

    /**
     * Read on every bind; setting it does not redraw rows that are already bound.
     */
    protected String mKeyword;

    public SearchUsersAdapter(Context context, List<IndexTeamMembereEntity> indexTeamMembereEntities) {
        super(context, indexTeamMembereEntities);
    }

    @Override
    protected void bindSearchedUser(BaseViewHolder helper, IndexTeamMembereEntity item) {
        super.bindSearchedUser(helper, item);
        // Runs after super so the highlighted text replaces what the parent set; the department
        // uses the raw name, without the parent's fallback.
        TextViewUtil.keywordSpanHelper(mKeyword, (TextView) helper.getView(R.id.tvName), item.getReal_name(), R.color.feige_main_txt, mContext);
        TextViewUtil.keywordSpanHelper(mKeyword, (TextView) helper.getView(R.id.tvDepartment), item.getShowDepartName(), R.color.feige_main_txt, mContext);
        TextViewUtil.keywordSpanHelper(mKeyword, (TextView) helper.getView(R.id.tvPhone), item.getLogin_name(), R.color.feige_main_txt, mContext);
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

}
