/*
 * Shared int constants for account-binding screens: binding status codes, third-party binding
 * targets, and two action codes.
 */
package com.obdedex.tsportapp.mvp.ui.setting;

public interface BindAccountConfig {
    int STATUS_INIT = 0;
    int STATUS_SUCC = 1;
    int STATUS_GOING = -1;

    //把账号绑定到微信
    int BINDTYPE_WX = 0;
    //把账号绑定到新浪
    int BINDTYPE_SINA = 1;
    //把账号绑定到头条
    int BINDTYPE_TOUTIAO = 2;
    //把账号绑定到QQ
    int BINDTYPE_QQ = 3;

    int ACTION_CANCEL = 0;
    int ACTION_FOLLERS = 1;
}
