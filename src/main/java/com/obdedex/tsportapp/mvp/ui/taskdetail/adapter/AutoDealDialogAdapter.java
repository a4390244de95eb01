/*
 * Lists bound third-party accounts as rows in a dialog list, showing a name string and logo for
 * each account chosen from its type code. Both lookups use the same codes, "wx", "qq" and
 * "toutiao", and any other or empty type falls back to the weibo string and icon, so a label and
 * its logo always belong to the same branch.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.setting.ThridAcountListBean;

/**
 * 功能:代发对话框
 */
public class AutoDealDialogAdapter extends BaseQuickAdapter<ThridAcountListBean, BaseViewHolder> {

    public AutoDealDialogAdapter(Context context) {
        super(R.layout.recycle_item_auto_deal);
        // The superclass constructor takes only the layout, so the context must be stored here
        // before getAccountType can read string resources.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThridAcountListBean item) {
        if (item != null) {
            helper.setText(R.id.tvName, getAccountType(item.getType()));

            helper.setImageResource(R.id.ivLogo, getIconResid(item.getType()));
        }
    }

    private String getAccountType(String type) {
        // A null or empty type and any unknown code both give setting_bind_acount_weibo. For
        // example, "toutiao" gives the toutiao string, and "TOUTIAO" gives the weibo one, because
        // the comparison is case-sensitive.
        return TextUtils.isEmpty(type) ?
                mContext.getString(R.string.setting_bind_acount_weibo) :
                // --------- 微信 ---------
                "wx".equals(type) ? mContext.getString(R.string.setting_bind_acount_weixin) :
                        // --------- QQ ---------
                        "qq".equals(type) ? mContext.getString(R.string.setting_bind_acount_qq) :
                                // --------- TOUTIAO ---------
                                "toutiao".equals(type) ? mContext.getString(R.string.setting_bind_acount_toutiao) :
                                        // --------- 微博 ---------
                                        mContext.getString(R.string.setting_bind_acount_weibo);
    }

    private int getIconResid(String type) {
        // Starts from the weibo icon so that empty or unmatched types return it. Keep these
        // branches in step with getAccountType, or a row's name and logo will disagree.
        int resid = R.mipmap.ic_auto_deal_weibo;
        if (!TextUtils.isEmpty(type)) {
            // --------- 微信 ---------
            if ("wx".equals(type)) {
                resid = R.mipmap.ic_auto_deal_weixin;
                // --------- QQ ---------
            } else if ("qq".equals(type)) {
                resid = R.mipmap.ic_auto_deal_qq;
                // --------- TOUTIAO ---------
            } else if ("toutiao".equals(type)) {
                resid = R.mipmap.ic_auto_deal_toutiao;
            }
        }
        return resid;
    }
}
