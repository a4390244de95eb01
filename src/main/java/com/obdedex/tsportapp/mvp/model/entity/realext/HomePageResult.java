/*
 * Extends the common reply wrapper with a user field beside data, so one reply gives both the home
 * figures and the user; the setter lets that user be filled or replaced.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.HomePageBean;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

/**
 * Reply of rest/home/index: the home figures in data, and the user (for its score) next to it.
 */
public class HomePageResult extends BaseResult<HomePageBean> {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
