/*
 * A reply record for a task link. The fields set by the server are read-only, and selected is the
 * one field the app writes itself.
 */
package com.obdedex.tsportapp.mvp.model.entity;

import java.io.Serializable;

/**
 * A target link of a task (targets, auto_mission_*_targets): url, and for comment tasks the object
 * (content_1) and the text (content_2). selected is kept on the client by the pick-link dialogs.
 */
public class TaskLinkEntity implements Serializable {

    private long id;
    private String url;
    private String content_1;
    private String content_2;
    /**
     * Starts as false unless the reply has a selected key, so every parsed link begins unselected.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getContent_1() {
        return content_1;
    }

    public String getContent_2() {
        return content_2;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
