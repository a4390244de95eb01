/*
 * Holds the binding state of one third-party account, read through getFlag.
 */
package com.obdedex.tsportapp.mvp.model.entity.setting;

import java.io.Serializable;

/**
 * A bound account of Weibo, Toutiao or ifeng. flag: 1 bound, -1 binding in progress, 0 failed
 * (error_msg says why), 9 none.
 */
public class WeiboAccountBean implements Serializable {

    private long id;
    private String account;
    private int flag;
    private String error_msg;

    public WeiboAccountBean() {
    }

    /**
     * Builds a placeholder with only a flag, e.g. new WeiboAccountBean(9) for a platform with no
     * account; id stays 0 and account stays null.
     */
    public WeiboAccountBean(int flag) {
        this.flag = flag;
    }

    public long getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public int getFlag() {
        return flag;
    }

    public String getError_msg() {
        return error_msg;
    }
}
