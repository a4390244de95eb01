/*
 * Extends the notice bean with one extra field, the creating user, which the setter stores and the
 * getter returns exactly as given.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import com.obdedex.tsportapp.mvp.model.entity.user.User;

/**
 * 消息中心-公告-详情
 */

public class NoticeDetailBean extends NoticeBean {

    protected User create_user;

    public User getCreate_user() {
        return create_user;
    }

    public void setCreate_user(User create_user) {
        this.create_user = create_user;
    }
}
