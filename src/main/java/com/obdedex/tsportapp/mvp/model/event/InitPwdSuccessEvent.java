/*
 * Carries one string, the new password, from the screen that changed it to whoever receives the
 * event; it has no setter.
 */
package com.obdedex.tsportapp.mvp.model.event;

/**
 * Posted when the initial (server-set) password has been replaced. It carries the new password,
 * so the login screen can drop the old one it still shows.
 */
public class InitPwdSuccessEvent {

    private String newPwd;

    public InitPwdSuccessEvent(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }
}
