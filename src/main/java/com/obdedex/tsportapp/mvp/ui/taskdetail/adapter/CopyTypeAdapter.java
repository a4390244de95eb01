/*
 * Shows a row for each task type a user can pick when copying a task. The label comes from the
 * enum's toString, and the icon is chosen by getIconResid.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.AppConfig;

public class CopyTypeAdapter extends BaseQuickAdapter<AppConfig.TaskType, BaseViewHolder> {
    public CopyTypeAdapter(Context context) {
        super(R.layout.recycle_item_copy_type);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppConfig.TaskType item) {
        if (item != null) {
            helper.setText(R.id.tvName, item.toString());
            // The null check above also prevents the switch in getIconResid from throwing on a
            // null enum.
            helper.setImageResource(R.id.ivLogo, getIconResid(item));
        }
    }

    private int getIconResid(AppConfig.TaskType type) {
        // The comment icon is the default, so any TaskType constant not listed in the switch also
        // shows it.
        int resid = R.mipmap.ic_tk_copy_comment;
        switch (type) {
            case COMMENT:
                resid = R.mipmap.ic_tk_copy_comment;
                break;
            case ADD_LOVE:
                resid = R.mipmap.ic_tk_copy_love;
                break;
            case SEND_ARTICLE:
                resid = R.mipmap.ic_tk_copy_article;
                break;
            case SHARE:
                resid = R.mipmap.ic_tk_copy_share;
                break;
        }
        return resid;
    }
}
