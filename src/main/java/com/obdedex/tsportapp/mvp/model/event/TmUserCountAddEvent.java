/*
 * Carries a member-count change for a department: how many to add, the parent's depth and the
 * parent's id. The user id can be attached afterwards with setUserId.
 */
package com.obdedex.tsportapp.mvp.model.event;

public class TmUserCountAddEvent {
    /**
     * Stays 0 unless setUserId is called, since no constructor takes it.
     */
    long userId=0;
    /**
     * The sole constructor always overwrites this, addCount and parentDpId, so these initial
     * values never remain.
     */
    int parentDeepth=-1;
    int addCount=1;
    long parentDpId=0;

    public TmUserCountAddEvent(int parentDeepth, int addCount,long parentDpId) {
        this.parentDeepth = parentDeepth;
        this.addCount = addCount;
        this.parentDpId = parentDpId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public int getParentDeepth() {
        return parentDeepth;
    }

    public void setParentDeepth(int parentDeepth) {
        this.parentDeepth = parentDeepth;
    }

    public long getParentDpId() {
        return parentDpId;
    }

    public void setParentDpId(long parentDpId) {
        this.parentDpId = parentDpId;
    }
}
