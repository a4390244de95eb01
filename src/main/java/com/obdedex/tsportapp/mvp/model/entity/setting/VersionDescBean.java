/*
 * Holds one version history entry as plain strings, including version and create_time, neither of
 * which is parsed or ordered here.
 */
package com.obdedex.tsportapp.mvp.model.entity.setting;

import java.io.Serializable;

/**
 * One record of the version history (rest/sys/getSystemVersionList); link_url opens its details.
 */
public class VersionDescBean implements Serializable {

    private String version;
    private String title;
    private String link_url;
    private String create_time;

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getCreate_time() {
        return create_time;
    }
}
