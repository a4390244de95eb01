/*
 * A read-only article record with no setters, so its fields are written only when a reply is
 * parsed. Being Serializable, it can be put into a Bundle.
 */
package com.obdedex.tsportapp.mvp.model.entity;

import java.io.Serializable;

/**
 * An article of the knowledge base (rest/pub/getList, rest/pub/info); content is HTML.
 */
public class KnowledgeBean implements Serializable {

    private long id;
    private String title;
    private String content;
    private String source;
    /**
     * Kept as the raw string from the reply and never parsed into a date.
     */
    private String create_time;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getCreate_time() {
        return create_time;
    }
}
