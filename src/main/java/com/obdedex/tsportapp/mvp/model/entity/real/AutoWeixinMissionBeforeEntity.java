/*
 * A read-only record with getters only, filled by parsing. auto_job_id is a primitive long, so a
 * reply without it yields 0, not null.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * Reply data of rest/task2/submitAutoWeixinMissionBefore: what to share to WeChat, and the job id
 * to report the user's choice back with (rest/task2/submitAutoWeixinMissionAfter).
 */
public class AutoWeixinMissionBeforeEntity implements Serializable {

    private long auto_job_id;
    private String title;
    private String url;
    /**
     * Kept as the string from the reply; nothing here loads the image.
     */
    private String image;

    public long getAuto_job_id() {
        return auto_job_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
