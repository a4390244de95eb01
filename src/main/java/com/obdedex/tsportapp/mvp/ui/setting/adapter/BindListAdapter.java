/*
 * Binds the rows of the account binding list. Each ThridAcountListBean row gets a label, a logo, a
 * status text and a status colour, chosen from its type string and from the weixin or weibo
 * account objects attached to it. The type picks the label and the icon, and empty or unrecognised
 * types fall back to the weibo resources. For "wx" the status text depends only on whether a
 * weixin profile is present, while "sina", "qq" and "toutiao" read the weibo account flag. All
 * strings and colours are resolved through mContext, which the constructor sets.
 */
package com.obdedex.tsportapp.mvp.ui.setting.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.setting.ThridAcountListBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeiboAccountBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeixinInfoBean;

public class BindListAdapter extends BaseQuickAdapter<ThridAcountListBean, BaseViewHolder> {
    public BindListAdapter(Context context) {
        super(R.layout.recycer_item_bind_accounts);
        // mContext is assigned from the argument because every helper below resolves its strings
        // and colours through it.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThridAcountListBean item) {
        if (item != null) {
            final String type = item.getType();
            helper.setText(R.id.tvType, getAccountType(type));
            helper.setImageResource(R.id.ivLogo, getIconResid(type));
            // The colour is set for every row, but the text is set only for the four known types,
            // so a row with any other type keeps whatever status text the view already holds.
            helper.setTextColor(R.id.tvStatus, getStatusColor(item.getWeixin(), item.getWeibo()));
            // Mapping null to "" stops the String switch from throwing a NullPointerException when
            // the type is missing.
            switch (type == null ? "" : type) {
                case "wx":
                    helper.setText(R.id.tvStatus, item.getWeixin() == null
                            ? mContext.getString(R.string.setting_bind_status_none)
                            : mContext.getString(R.string.setting_bind_status_succ));
                    break;
                case "sina":
                case "qq":
                case "toutiao":
                    helper.setText(R.id.tvStatus, getBindStatus(item.getWeibo()));
                    break;
            }
        }
    }

    private String getAccountType(String type) {
        return TextUtils.isEmpty(type)
                ? mContext.getString(R.string.setting_bind_acount_weibo)
                : "wx".equals(type)
                ? mContext.getString(R.string.setting_bind_acount_weixin)
                : "qq".equals(type)
                ? mContext.getString(R.string.setting_bind_acount_qq)
                : "toutiao".equals(type)
                ? mContext.getString(R.string.setting_bind_acount_toutiao)
                : mContext.getString(R.string.setting_bind_acount_weibo);
    }

    private int getIconResid(String type) {
        int iconResId = R.mipmap.ic_bind_weibo;
        if (!TextUtils.isEmpty(type)) {
            if ("wx".equals(type)) {
                iconResId = R.mipmap.ic_bind_weixin;
            } else if ("qq".equals(type)) {
                iconResId = R.mipmap.ic_bind_qq;
            } else if ("toutiao".equals(type)) {
                iconResId = R.mipmap.ic_bind_toutiao;
            }
        }
        return iconResId;
    }

    private String getBindStatus(WeiboAccountBean weiboBean) {
        // Flag mapping: a null account or flag 9 gives the not-bound text, -1 gives in progress, 0
        // gives failed, and any other value, such as 1, gives bound.
        return (weiboBean == null || (weiboBean != null && weiboBean.getFlag() == 9)) ? mContext.getString(R.string.setting_bind_status_none) : weiboBean.getFlag() == -1 ? mContext.getString(R.string.setting_bind_status_doing) : weiboBean.getFlag() == 0 ? mContext.getString(R.string.setting_bind_status_fail) : mContext.getString(R.string.setting_bind_status_succ);
    }

    private int getStatusColor(WeixinInfoBean weiXin, WeiboAccountBean weibo) {
        // The main text colour applies when a weixin profile exists or the weibo flag is 1. Gray
        // applies when both objects are null or the flag is -1 or 9. Orange applies otherwise, for
        // example flag 0, which matches the failed text.
        return (weiXin != null || (weibo != null && weibo.getFlag() == 1)) ? mContext.getResources().getColor(R.color.feige_main_txt) : ((weiXin == null && weibo == null) || (weibo != null && (weibo.getFlag() == -1 || weibo.getFlag() == 9))) ? mContext.getResources().getColor(R.color.gray) : mContext.getResources().getColor(R.color.feige_orange_txt);
    }
}
