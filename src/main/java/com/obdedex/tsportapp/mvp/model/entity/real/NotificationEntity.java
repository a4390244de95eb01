/*
 * Holds the title, text and attachments of the notice attached to a message, without the id or
 * date that NoticeBean has.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;
import java.util.List;

/**
 * The notice a notice message (type 6) carries.
 */
public class NotificationEntity implements Serializable {

    private String title;
    private String content;
    private List<String> files;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getFiles() {
        return files;
    }
}
