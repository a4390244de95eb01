/*
 * Models one third-party account row of a given platform type, together with its bound weibo-style
 * account or weixin record and its task intro links. getStatus reduces whichever account is
 * attached to a single int. isSingleLink tells callers whether the link list needs more than one
 * entry shown.
 */
package com.obdedex.tsportapp.mvp.model.entity.setting;

import com.obdedex.tsportapp.mvp.model.entity.TaskLinkEntity;

import java.util.ArrayList;
import java.util.List;

public class ThridAcountListBean {
    public static final String TYPE_WEIBO = "sina";
    public static final String TYPE_QQ = "qq";
    public static final String TYPE_WEIXIN = "wx";
    public static final String TYPE_TOUTIAO = "toutiao";
    /**
     * Starts as TYPE_WEIBO, but both constructors overwrite it with the caller's value.
     */
    String type = TYPE_WEIBO;
    WeixinInfoBean weixin;
    WeiboAccountBean weibo;
    List<TaskLinkEntity> taskIntroUrls;

    public ThridAcountListBean(String type,List<TaskLinkEntity> taskIntroUrls){
        this.type = type;
        this.taskIntroUrls = taskIntroUrls;
    }

    /**
     * Starts with an empty list rather than null, so getTaskIntroUrls returns a usable list until
     * it is replaced.
     */
    public ThridAcountListBean( String type){
       this(type,new ArrayList<TaskLinkEntity>());
    }

    public WeixinInfoBean getWeixin() {
        return weixin;
    }

    public void setWeixin(WeixinInfoBean weixin) {
        this.weixin = weixin;
    }

    public WeiboAccountBean getWeibo() {
        return weibo;
    }

    public void setWeibo(WeiboAccountBean weibo) {
        this.weibo = weibo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<TaskLinkEntity> getTaskIntroUrls() {
        return taskIntroUrls;
    }

    public void setTaskIntroUrls(List<TaskLinkEntity> taskIntroUrls) {
        this.taskIntroUrls = taskIntroUrls;
    }

    /**
     * 获取账号状态
     */
    public int getStatus(){
        // A weibo account takes precedence, and its flag is returned as is. A weixin record alone
        // yields 1, and neither yields 9.
        if(weibo!=null){
            return weibo.getFlag();
        }else if(weixin!=null){
            return 1;
        }
        return 9;
    }

    /**
     * Null, empty and one-element lists all count as single, so only two or more links return
     * false.
     */
    public boolean isSingleLink(){
        if(taskIntroUrls==null||taskIntroUrls.size()<=1){
            return true;
        }
        return false;
    }
}
