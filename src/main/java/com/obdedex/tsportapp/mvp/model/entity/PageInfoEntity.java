/*
 * A read-only record with no setters, so both fields are set only by parsing and stay null when
 * the reply lacks them.
 */
package com.obdedex.tsportapp.mvp.model.entity;

import java.io.Serializable;

/**
 * Share info of a web page (rest/common/getPageInfo): its title and image.
 */
public class PageInfoEntity implements Serializable {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
