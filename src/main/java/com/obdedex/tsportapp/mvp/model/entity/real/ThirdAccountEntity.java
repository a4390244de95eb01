/*
 * Groups a user's linked accounts on several third-party platforms: three lists typed as
 * WeiboAccountBean for the Weibo, Toutiao and Ifeng accounts, plus a single WeixinInfoBean.
 * Getters return the stored references as set, so a list that was never set comes back null rather
 * than empty.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import com.obdedex.tsportapp.mvp.model.entity.setting.WeiboAccountBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeixinInfoBean;

import java.io.Serializable;
import java.util.List;

public class ThirdAccountEntity implements Serializable {
    private List<WeiboAccountBean> weibo_accounts;
    private WeixinInfoBean weixin_info;
    /**
     * The Toutiao and Ifeng lists reuse the Weibo account type, so one account model serves all
     * three list-based platforms.
     */
    private List<WeiboAccountBean> toutiao_accounts;
    private List<WeiboAccountBean> ifeng_accounts;


    public List<WeiboAccountBean> getWeibo_accounts() {
        return weibo_accounts;
    }

    public void setWeibo_accounts(List<WeiboAccountBean> weibo_accounts) {
        this.weibo_accounts = weibo_accounts;
    }

    public WeixinInfoBean getWeixin_info() {
        return weixin_info;
    }

    public void setWeixin_info(WeixinInfoBean weixin_info) {
        this.weixin_info = weixin_info;
    }

    public List<WeiboAccountBean> getToutiao_accounts() {
        return toutiao_accounts;
    }

    public void setToutiao_accounts(List<WeiboAccountBean> toutiao_accounts) {
        this.toutiao_accounts = toutiao_accounts;
    }

    public List<WeiboAccountBean> getIfeng_accounts() {
        return ifeng_accounts;
    }

    public void setIfeng_accounts(List<WeiboAccountBean> ifeng_accounts) {
        this.ifeng_accounts = ifeng_accounts;
    }
}
