/*
 * Holds the WeChat nickname and avatar path; both fields have setters, so an instance can be
 * filled by the client as well as read from a reply.
 */
package com.obdedex.tsportapp.mvp.model.entity.setting;

import java.io.Serializable;

/**
 * The bound WeChat account: its nickname and avatar.
 */
public class WeixinInfoBean implements Serializable {

    private String name;
    private String head_photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }
}
