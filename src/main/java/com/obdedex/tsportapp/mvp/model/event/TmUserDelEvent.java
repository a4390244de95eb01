/*
 * Identifies a removed member by uid, optionally tagged with a department id or a group name.
 */
package com.obdedex.tsportapp.mvp.model.event;

public class TmUserDelEvent {
    public long uid;
    public long departmentId;
    public String groupName;

    public TmUserDelEvent(long uid) {
        this.uid = uid;
    }

    /**
     * Each constructor sets uid plus at most one of the others, leaving departmentId at 0 or
     * groupName null.
     */
    public TmUserDelEvent(long uid, long departmentId) {
        this.uid = uid;
        this.departmentId = departmentId;
    }

    public TmUserDelEvent(long uid, String groupName) {
        this.uid = uid;
        this.groupName = groupName;
    }
}
