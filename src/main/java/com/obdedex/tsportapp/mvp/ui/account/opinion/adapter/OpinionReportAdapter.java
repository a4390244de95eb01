/*
 * Binds report entries to one of two row layouts. The layout depends on the item type each
 * OpinionsBean reports: type 1 uses the report layout and type 0 the "2me" layout. Filling is
 * split by isMyAdd(). The user's own reports get title, reporter name and time. Other people's
 * reports also get point status and department. Both paths fill text through the holder's view
 * ids, so each layout must contain the ids of the path used for its items.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;

import java.util.List;

public class OpinionReportAdapter extends BaseMultiItemQuickAdapter<OpinionsBean, BaseViewHolder> {

    public OpinionReportAdapter(@Nullable List<OpinionsBean> data) {
        super(data);
        // The type numbers here must match the values OpinionsBean returns as its item type.
        addItemType(1, R.layout.recycle_item_opinion_report);
        addItemType(0, R.layout.recycle_item_opinion_report_2me);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpinionsBean item) {
        if (null == item) {
            return;
        } else {
            // This branch depends on isMyAdd(), not on the view type. The two must agree for the
            // ids set below to exist in the inflated layout.
            if (item.isMyAdd()) {//代表是我自己上报
                setMyData(helper, item);
            } else { //别人上报
                setOthersData(helper, item);
            }
        }
    }

    /**
     * Missing titles show as empty text. The reporter name always goes through the
     * opinion_list_name format string, with an empty name when no creator or no real name is
     * present.
     */
    private void setMyData(BaseViewHolder helper, OpinionsBean item) {
        //item_title
        String tvOpinionReportTitle =  TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        helper.setText(R.id.tvOpinionReportTitle, tvOpinionReportTitle);
        String tvOpinionReportName = "";
        if (null != item.getCreate_user()) {
            String name = TextUtils.isEmpty(item.getCreate_user().getReal_name()) ? "" : item.getCreate_user().getReal_name();
            tvOpinionReportName = mContext.getResources().getString(R.string.opinion_list_name, name);
        } else {
            tvOpinionReportName = mContext.getResources().getString(R.string.opinion_list_name, "");
        }

        helper.setText(R.id.tvOpinionReportName, tvOpinionReportName);
        // The raw create time is formatted through the shared TimeUtil instance.
        helper.setText(R.id.tvOpinionReportTime, TimeUtil.getInstance().formatString(item.getCreate_time()));
    }


    private void setOthersData(BaseViewHolder helper, OpinionsBean item) {
        //item_title
        String tvTitle =  TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        helper.setText(R.id.tvTitle, tvTitle);
        String name = "";
        if (null != item.getCreate_user()) {
            name = TextUtils.isEmpty(item.getCreate_user().getReal_name()) ? "" : item.getCreate_user().getReal_name();
            name = mContext.getResources().getString(R.string.opinion_list_name, name);
        }else {
            name = mContext.getResources().getString(R.string.opinion_list_name, "");
        }


        helper.setText(R.id.tvName, name);
        //scoreStatus
        boolean isDispatch = false;
        // Points above 0 count as dispatched. For example, 5 points selects the dispatch string
        // with argument "5", while 0 or less selects the undispatch string with an empty argument.
        if (item.getPoint() > 0) {//积分为0 代表未派分
            isDispatch = true;
        } else {
            isDispatch = false;
        }
        String tvScoreStatus = mContext.getResources().getString(isDispatch ? R.string.opinion_list_score_dispatch : R.string.opinion_list_score_undispatch, isDispatch ? "" + item.getPoint() : "");
        helper.setText(R.id.tvScoreStatus, tvScoreStatus);
        String time = TimeUtil.getInstance().formatString(item.getCreate_time());
        helper.setText(R.id.tvTime, time);
        //部门
        String tvDepartName = mContext.getResources().getString(R.string.opinion_list_department, item.getDepartment_name());
        helper.setText(R.id.tvDepartName, tvDepartName);
    }
}
