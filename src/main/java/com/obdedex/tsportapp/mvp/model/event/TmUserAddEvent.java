/*
 * Carries a department id; the no-argument form leaves dpId at 0.
 */
package com.obdedex.tsportapp.mvp.model.event;

public class TmUserAddEvent {
    public int dpId;

    public TmUserAddEvent() {
    }

    public TmUserAddEvent(int dpId) {
        this.dpId = dpId;
    }
}
