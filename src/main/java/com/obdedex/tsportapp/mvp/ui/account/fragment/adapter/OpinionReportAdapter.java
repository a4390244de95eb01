/*
 * Binds opinion report rows from OpinionsBean items, filling in a title, a reporter line and a
 * formatted creation time.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.realbean.OpinionsBean;
import com.obdedex.tsportapp.mvp.ui.util.TimeFormatter;

import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class OpinionReportAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReport(helper, (OpinionsBean) item);
    }

    public OpinionReportAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public OpinionReportAdapter(@Nullable List data) {
        super(data);
    }

    public OpinionReportAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * A null item leaves the row as it was.
     */
    protected void bindReport(BaseViewHolder helper, OpinionsBean item) {
        if (item != null) {
            // A null or empty title is shown as an empty string.
            helper.setText(R.id.tvOpinionReportTitle,TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
            if (item.getCreate_user()!=null) {
                // The reporter line always starts with 上报人： and appends the creator's real name
                // only when a creator exists and the name is non-empty. For example, a name N
                // gives 上报人：N.
                helper.setText(R.id.tvOpinionReportName,TextUtils.isEmpty(item.getCreate_user().getReal_name())?"上报人：":"上报人："+item.getCreate_user().getReal_name());
            } else {
                helper.setText(R.id.tvOpinionReportName,"上报人：");
            }
            // The raw create time is passed to the shared TimeFormatter instance, and its output
            // is shown as is.
            helper.setText(R.id.tvOpinionReportTime, TimeFormatter.getInstance().format(item.getCreate_time()));
        }
    }
}
