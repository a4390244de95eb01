/*
 * Holds the modified member.
 */
package com.obdedex.tsportapp.mvp.model.event;

import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

/**
 * 团队管理成员更新
 */

public class TmUserUpdateEvent {
    /**
     * Typed as User although both entry points accept only IndexTeamMembereEntity, so a receiver
     * needing row fields must cast getModUser.
     */
    User modUser;
    public TmUserUpdateEvent(IndexTeamMembereEntity modUser) {
        this.modUser = modUser;
    }

    public User getModUser() {
        return modUser;
    }

    public void setModUser(IndexTeamMembereEntity modUser) {
        this.modUser = modUser;
    }
}
