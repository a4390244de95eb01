/*
 * Represents one leader notice in a list, keyed by id, with its attachments as a list of strings;
 * the class only exposes what the reply holds.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;
import java.util.List;

/**
 * A notice sent by a leader (rest/sys/getNoticeList); files are the attachments.
 */
public class NoticeBean implements Serializable {

    private long id;
    private String title;
    private String content;
    private String create_time;
    /**
     * Not initialised here, so it stays null if the reply omits it; check it before iterating.
     */
    private List<String> files;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getFiles() {
        return files;
    }
}
